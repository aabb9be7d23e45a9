/*
 * Inflates the TV movie-info layout, unattached to the container, for the shared base class to
 * wire up in onViewCreated.
 */
package app.movieinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TvMovieInfoFragment extends MovieInfoFragmentBase {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.britetro.mobaravip.R.layout.fragment_movie_info_tv, container, false);
    }
}
