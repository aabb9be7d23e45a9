/*
 * Holds the name, poster and rating badge of one series card that PosterAdapter creates in mode 1,
 * reusing the movie card's view ids. It passes clicks to the adapter's listener, as a
 * SeriesClickListener, together with the card's position.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

public final class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PosterAdapter adapter;
    public final TextView seriesName;
    public final ImageView poster;
    public final TextView ratingBadge;
    public SeriesViewHolder(final PosterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        seriesName = view.findViewById(R.id.movie_name);
        poster = view.findViewById(R.id.iv_poster);
        ratingBadge = view.findViewById(R.id.tv_rating_badge);
        view.setOnClickListener(this);
        view.setOnFocusChangeListener(new FocusSelectionListener(4, this));
    }

    @Override
    public void onClick(View v) {
        Fragment baseFragment = adapter.listener;
        if (baseFragment != null) {
            // This cast succeeds only when the adapter was built with the SeriesClickListener
            // constructor; with any other listener it throws ClassCastException.
            SeriesClickListener cast = (SeriesClickListener) baseFragment;
            // The position may be -1 while the adapter is updating; the click is then ignored.
            int position = getAdapterPosition();
            if (position != -1) cast.onSeriesClick(position, v);
        }
    }
}
