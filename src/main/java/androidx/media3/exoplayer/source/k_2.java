/*
 * One class acts as both a LiveData Observer and a position picker, and the kind chooses which
 * method is valid: 5 for onPositionSelected, 4 for onChanged. Calling the other method throws
 * IllegalArgumentException. For kind 4, first is the movie info fragment, second is the root view
 * whose children are filled, and third is the movie id used for the favourite lookup.
 */
package androidx.media3.exoplayer.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.movieinfo.MovieInfoFragmentBase;
import app.util.OnPositionSelectedListener;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MovieInfoResponse;
import com.bumptech.glide.Glide;

import series.SeriesFragment;

/** The app's observers and pickers that carry three values; the kind picks the job. */
public final class k_2 implements Observer<Object>, OnPositionSelectedListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public k_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Kind 5: a season was picked in the season dialog; its episodes are shown. */
    @Override
    public void onPositionSelected(int position) {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((SeriesFragment) first).showSeason(position);
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 4) {
            throw new IllegalArgumentException("kind " + kind);
        }
        // Kind 4: a movie's info arrived; it fills the detail views and names the favourite action.
        MovieInfoResponse info = (MovieInfoResponse) value;
        MovieInfoFragmentBase fragment = (MovieInfoFragmentBase) first;
        View view = (View) second;
        String movieId = (String) third;
        // A null value is ignored and loading is left on, so the screen stays in its loading state
        // until non-null info arrives.
        if (info == null) {
            return;
        }
        fragment.viewModel.setLoading(false);
        ((TextView) view.findViewById(R.id.md_title)).setText(info.getTitle());
        ((TextView) view.findViewById(R.id.md_genre)).setText(info.getGenre());
        ((TextView) view.findViewById(R.id.md_rating)).setText(info.getRating());
        ((TextView) view.findViewById(R.id.md_release)).setText(info.getReleaseDate());
        ((TextView) view.findViewById(R.id.md_duration)).setText(info.getDuration());
        ((TextView) view.findViewById(R.id.md_director)).setText(info.getDirector());
        ((TextView) view.findViewById(R.id.md_cast)).setText(info.getCast());
        ((TextView) view.findViewById(R.id.md_plot)).setText(info.getPlot());
        // The Glide request is tied to the fragment's lifecycle, and no_image is shown both while
        // loading and on failure.
        Glide.with(fragment).load(info.getIcon()).placeholder(R.drawable.no_image).error(R.drawable.no_image)
                .into((ImageView) view.findViewById(R.id.md_poster));
        // Boolean.TRUE.equals treats a null answer as not favourite instead of failing on
        // unboxing. The DAO is queried on the thread that delivers the LiveData change, which is
        // the main thread.
        boolean favourite = Boolean.TRUE.equals(fragment.viewModel.repository.dao.isMovieFavourite(movieId));
        // The button offers removal when the movie is already a favourite, and adding otherwise.
        fragment.favButton.setText(fragment.getString(favourite ? R.string.remove_fav : R.string.add_fav));
    }
}
