/*
 * Inflates the mobile intro layout without attaching it to the container; the base class binds its
 * views afterwards.
 */
package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetro.mobaravip.R;

public class MobileIntroFragment extends IntroFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_mobile, container, false);
    }
}
