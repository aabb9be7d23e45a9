/*
 * Holds the title, poster and rating badge of one movie card that PosterAdapter creates in mode 0.
 * It forwards clicks to the adapter's listener fragment, as a MovieClickListener, together with
 * the card's position.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

public final class MoviePosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final PosterAdapter adapter;

    public final TextView movieName;

    public final ImageView poster;

    public final TextView ratingBadge;

    public MoviePosterViewHolder(PosterAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;

        movieName = view.findViewById(R.id.movie_name);
        poster = view.findViewById(R.id.iv_poster);
        ratingBadge = view.findViewById(R.id.tv_rating_badge);


        view.setOnClickListener(this);
        view.setOnFocusChangeListener(new FocusSelectionListener(3, this));
    }

    @Override
    public void onClick(View v) {
        Fragment baseFragment = adapter.listener;
        if (baseFragment != null) {
            // This cast succeeds only when the adapter was built with the MovieClickListener
            // constructor; with any other listener it throws ClassCastException.
            MovieClickListener cast = (MovieClickListener) baseFragment;
            // Can be NO_POSITION (-1) while the adapter is updating; the click is then ignored.
            int position = getAdapterPosition();
            if (position != -1) cast.onMovieClick(position, v);
        }
    }
}
