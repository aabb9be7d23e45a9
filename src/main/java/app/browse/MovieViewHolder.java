/*
 * Holds the title, poster and rating badge of one movie_item row and opens an info screen when the
 * row is clicked. The click reads the FavModel at the holder's current position from the
 * fragment's homeAdapter. It opens MovieInfoActivity for type "movie" and SeriesInfoActivity for
 * any other type, passing the item id. The poster serves as a shared-element transition.
 */
package app.browse;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.FavModel;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;

import favourites.MovieFragment;

import java.util.ArrayList;

public final class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleText;
    public final ImageView posterImage;
    public final TextView ratingText;
    public final HomeAdapter adapter;

    public MovieViewHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleText = (TextView)itemView.findViewById(R.id.movie_name);
        this.posterImage = (ImageView)itemView.findViewById(R.id.iv_poster);
        this.ratingText = (TextView)itemView.findViewById(R.id.tv_rating_badge);
        itemView.setOnClickListener(this);
        // Kind 1 makes titleText's selected state follow the row's focus.
        itemView.setOnFocusChangeListener(new FocusSelectionListener(1, this));
    }

    public final void onClick(View view) {
        MovieFragment fragment = (MovieFragment)this.adapter.nestedAdapter;
        // No fragment means the click does nothing.
        if (fragment != null) {
            int adapterPosition = this.getAdapterPosition();
            // A holder with no position (-1, during an update or a removal) does nothing; the item
            // is read from the fragment's homeAdapter rather than from this.adapter.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            FavModel model = (FavModel)((ArrayList)fragment.homeAdapter.items).get(adapterPosition);
            Intent intent;
            // A case-sensitive match: only "movie" opens the movie screen, and every other type
            // opens the series screen.
            if (model.getType().equals("movie")) {
                intent = new Intent(fragment.requireContext(), MovieInfoActivity.class);
            } else {
                intent = new Intent(fragment.requireContext(), SeriesInfoActivity.class);
            }

            intent.putExtra("id", model.getId());
            // The clicked row's iv_poster is the shared element, under the name in
            // R.string.transition_poster.
            fragment.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), view.findViewById(R.id.iv_poster),
                    fragment.getString(R.string.transition_poster)).toBundle());
        }

    }
}
