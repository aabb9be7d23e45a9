/*
 * Feeds a RecyclerView of poster cards for one of three content kinds: movies, series or watch
 * history. Which kind is fixed by the listener type passed to the constructor. onCreateViewHolder
 * inflates the same movie_item layout for every mode but wraps it in the holder class for that
 * mode. onBindViewHolder casts both the holder and the element of items back to that mode's types,
 * then sets the title, the poster and a rating badge. The holders read listener on click and cast
 * it back to the matching callback interface.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.WatchHistory;

import java.util.List;

public final class PosterAdapter extends RecyclerView.Adapter {
    // 0: movies, 1: series, 2: watch history
    public final int mode;
    /**
     * A raw list that callers assign. Its elements must be Movie, Series or WatchHistory to match
     * the mode, or bind throws ClassCastException. A null list shows no cards.
     */
    public List items;
    /**
     * Used for the Glide loads in bind; inflation uses the parent's context instead.
     */
    public final Context context;
    /**
     * Stored as Fragment, so each listener passed in must also be of that type or the constructor
     * throws ClassCastException.
     */
    public final Fragment listener;

    public PosterAdapter(Context context, MovieClickListener listener) {
        this.mode = 0;
        this.context = context;
        this.listener = (Fragment) listener;
    }

    public PosterAdapter(Context context, SeriesClickListener listener) {
        this.mode = 1;
        this.context = context;
        this.listener = (Fragment) listener;
    }

    public PosterAdapter(Context context, HistoryClickListener listener) {
        this.mode = 2;
        this.context = context;
        this.listener = (Fragment) listener;
    }

    /**
     * Every mode gives the same result: the list size, or 0 when items is null.
     */
    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return items == null ? 0 : items.size();
            case 1:
                return items == null ? 0 : items.size();
            default:
                return items == null ? 0 : items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // mode is final, so the holder type created in onCreateViewHolder and the one cast here
        // always agree.
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0: {
                MoviePosterViewHolder movieViewHolder = (MoviePosterViewHolder) holder;
                Movie movie = (Movie) items.get(position);

                TextView movieNameText = movieViewHolder.movieName;
                TextView ratingBadgeText = movieViewHolder.ratingBadge;

                movieNameText.setText(movie.getTitle());

                // Loaded without a placeholder or error drawable, unlike the category rows in
                // ChannelListAdapter.
                Glide.with(context)
                        .load(movie.getIcon())
                        .into(movieViewHolder.poster);

                // The rating string is parsed as a float; for example, "8.46" shows "★ 8.5", while
                // 0 or less hides the badge. A null rating makes parseFloat throw
                // NullPointerException, and text such as "N/A" throws NumberFormatException. Both
                // are caught and hide the badge, so a recycled card never keeps an old rating.
                try {
                    String ratingStr = movie.getRating();
                    float ratingVal = Float.parseFloat(ratingStr);
                    if (ratingVal > 0) {
                        // String.format without a Locale uses the device default, so the decimal
                        // separator can be a comma, as in "★ 8,5".
                        ratingBadgeText.setText(String.format("★ %.1f", ratingVal));
                        ratingBadgeText.setVisibility(View.VISIBLE);
                    } else {
                        ratingBadgeText.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    ratingBadgeText.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
                Series series = (Series) items.get(position);

                TextView seriesNameText = seriesViewHolder.seriesName;
                TextView ratingBadgeText = seriesViewHolder.ratingBadge;

                seriesNameText.setText(series.getTitle());
                // Only the series branch sets the name visible on each bind; the movie and history
                // branches leave its visibility as the layout or holder set it.
                seriesViewHolder.seriesName.setVisibility(View.VISIBLE);
                String iconUrl = series.getIcon();

                Glide.with(context)
                        .load(iconUrl)
                        .into(seriesViewHolder.poster);

                // Same rating rules as the movie branch: a positive number shows the badge, while
                // zero, negative or unparsable input hides it.
                try {
                    String ratingStr = series.getRating();
                    float ratingVal = Float.parseFloat(ratingStr);
                    if (ratingVal > 0) {
                        ratingBadgeText.setText(String.format("★ %.1f", ratingVal));
                        ratingBadgeText.setVisibility(View.VISIBLE);
                    } else {
                        ratingBadgeText.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    ratingBadgeText.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // Every mode other than 0 and 1 is treated as watch history.
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                WatchHistory watchHistory = (WatchHistory) items.get(position);

                TextView movieNameText = historyViewHolder.movieName;
                TextView ratingBadgeText = historyViewHolder.ratingBadge;

                movieNameText.setText(watchHistory.getTitle());

                Glide.with(context)
                        .load(watchHistory.getIcon())
                        .into(historyViewHolder.poster);

                // Same rating parsing and hiding rules as the movie branch, applied to the history
                // entry's rating.
                try {
                    String ratingStr = watchHistory.getRating();
                    float ratingVal = Float.parseFloat(ratingStr);
                    if (ratingVal > 0) {
                        ratingBadgeText.setText(String.format("★ %.1f", ratingVal));
                        ratingBadgeText.setVisibility(View.VISIBLE);
                    } else {
                        ratingBadgeText.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    ratingBadgeText.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every mode inflates movie_item; the movie and series holders look up the same
        // movie_name, iv_poster and tv_rating_badge ids in it.
        switch (this.mode) {
            case 0: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new MoviePosterViewHolder(this, inflate);
            }
            case 1: {
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new SeriesViewHolder(this, inflate2);
            }
            default: {
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new HistoryViewHolder(this, inflate3);
            }
        }
    }
}
