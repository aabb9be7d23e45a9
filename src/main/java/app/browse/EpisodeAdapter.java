/*
 * Shows a list of episodes as trend_item rows, one EpisodeViewHolder per row, and keeps the
 * clicked row's fragment in listener. getEpisode gives checked access to the list, and the holder
 * uses it when a row is clicked.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Episode;

import androidx.core.content.ContextCompat;
import series.SeriesFragment;

import java.util.List;
import java.util.Locale;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * The fragment that clicks are sent to. When it is null, EpisodeViewHolder ignores clicks.
     */
    public SeriesFragment listener;
    public List episodes;

    /**
     * Returns null instead of throwing when the list is null or the position is out of range, so
     * the click handler can skip a stale position.
     */
    public final Episode getEpisode(int position) {
        if (this.episodes != null && position >= 0 && position < this.episodes.size()) {
            return (Episode)this.episodes.get(position);
        }

        return null;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trend_item, parent, false);
        return new EpisodeViewHolder(this, view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder)viewHolder;
        // Reads the list without a bounds check; RecyclerView only binds positions below
        // getItemCount.
        Episode episode = (Episode)this.episodes.get(position);
        TextView nameText = holder.nameText;
        ProgressBar progressBar = holder.progressBar;
        nameText.setText(episode.getEpisodeName());
        Locale locale = Locale.ENGLISH;
        // The number shown is "#" followed by the episode number, so episode 3 shows "#3".
        String number = "#" + episode.getEpisodeNum();
        holder.numberText.setText(number);
        int backgroundColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.background_color_1);
        holder.posterImage.setBackgroundColor(backgroundColor);
        int watchPercent = episode.getWatchPercent();
        // The bar is shown (VISIBLE) only for a positive percentage. Zero or less sets it GONE on
        // every bind, so a reused holder never keeps the previous episode's bar.
        if (watchPercent > 0) {
            progressBar.setVisibility(0);
            progressBar.setProgress(watchPercent);
        } else {
            progressBar.setVisibility(8);
        }

    }

    public final int getItemCount() {
        // A null list counts as zero rows, which matches the null check in getEpisode.
        if (this.episodes == null) {
            return 0;
        } else {
            return this.episodes.size();
        }
    }
}
