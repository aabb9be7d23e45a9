/*
 * TV version of the live screen: it inflates fragment_live_tv, which must hold every view id that
 * LiveFragment looks up.
 */
package com.britetro.mobaravip.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetro.mobaravip.R;

public class LiveTvFragment extends LiveFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tv, container, false);
    }

}
