/*
 * Inflates the mobile movie-info layout without attaching it to the container; the base class then
 * wires buttons and loads data in onViewCreated.
 */
package app.movieinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MobileMovieInfoFragment extends MovieInfoFragmentBase {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.britetro.mobaravip.R.layout.fragment_movie_info_mobile, container, false);
    }
}
