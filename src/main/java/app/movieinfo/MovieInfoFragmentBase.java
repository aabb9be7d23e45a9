/*
 * Sets up the movie details screen once its view exists. It gets the activity-scoped view model,
 * binds the play, favourite and trailer buttons to listeners with action codes 0, 1 and 2, and
 * observes movie info for the id from the activity intent. A background load starts only when no
 * value is cached, and onResume clears the loading flag when data is present.
 */
package app.movieinfo;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.media3.common.t_2;
import androidx.media3.exoplayer.source.k_2;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.movie_info.MovieInfoViewModel;

import androidx.fragment.app.Fragment;

public abstract class MovieInfoFragmentBase extends Fragment {
    public MovieInfoViewModel viewModel;
    public Button favButton, trailerButton;

    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel.movieInfoUpdates.getValue() != null) {
            viewModel.setLoading(false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so the instance outlives this fragment being recreated and is
        // shared with anything else that asks the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MovieInfoViewModel.class);
        favButton = view.findViewById(R.id.md_fav_btn);
        trailerButton = view.findViewById(R.id.md_trailer_btn);
        ((Button) view.findViewById(R.id.md_play_btn)).setOnClickListener(new MovieInfoActionListener(this, 0));
        favButton.setOnClickListener(new MovieInfoActionListener(this, 1));
        trailerButton.setOnClickListener(new MovieInfoActionListener(this, 2));
        String movieId = requireActivity().getIntent() != null ? requireActivity().getIntent().getStringExtra("id") : null;
        if (movieId != null) {
            viewModel.movieInfoUpdates.observe(
                    getViewLifecycleOwner(),
                    new k_2(this, view, movieId, 4));
            if (viewModel.movieInfoUpdates.getValue() == null) {
                viewModel.setLoading(true);
                (new Thread(new t_2(viewModel, 28, movieId)))
                        .start();
            } else {
                viewModel.setLoading(false);
            }
        }
    }
}
