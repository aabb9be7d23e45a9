/*
 * Binds one continue-watching poster, finding its title, poster and rating views once and
 * registering itself for clicks and long clicks. Both handlers pass the current adapter position
 * to the adapter's listener, cast to HistoryClickListener.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

/** A continue-watching poster: a click opens the item, a long press takes it off the list. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final PosterAdapter adapter;
    public final TextView movieName;
    public final ImageView poster;
    public final TextView ratingBadge;

    public HistoryViewHolder(PosterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        movieName = view.findViewById(R.id.movie_name);
        poster = view.findViewById(R.id.iv_poster);
        ratingBadge = view.findViewById(R.id.tv_rating_badge);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() returns -1 while the item is being removed or is not yet laid out,
        // and the click is dropped in that case.
        if (adapter.listener != null && getAdapterPosition() != -1) ((HistoryClickListener) adapter.listener).onHistoryClick(getAdapterPosition(), v);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false when nothing is done leaves the long press unconsumed, while the true
        // below marks it as handled.
        if (adapter.listener == null || getAdapterPosition() == -1) return false;
        ((HistoryClickListener) adapter.listener).onHistoryRemove(getAdapterPosition());
        return true;
    }
}
