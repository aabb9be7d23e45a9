/*
 * Backs a list view that shows one of four row kinds, fixed by the constructor's mode: live
 * streams, live categories, series categories or movie categories. getView branches on mode,
 * inflates a row only when no recycled view is given, and keeps a view holder in the row's tag. It
 * then fills in a zero-padded number from the position, the name, and the lock, favourite or
 * archive markers, and loads an icon with the app logo as fallback. Callers assign items and
 * context directly after construction. The typed getters cast elements for them, and getItems and
 * getItemList return the list or null.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.data.model.SeriesCategory;

import java.util.List;
import java.util.Locale;

public final class ChannelListAdapter extends BaseAdapter {
    // 0: live streams, 1: live categories, 2: series categories, otherwise movie categories
    public final int mode;
    /**
     * Raw list whose element type must match mode: LiveStream for 0, LiveCategory for 1,
     * SeriesCategory for 2 and MovieCategory otherwise, because getView casts each element to that
     * type and throws ClassCastException on a mismatch. A null list counts as empty in getCount.
     */
    public List items;
    /**
     * The constructor does not set this. getView passes it to LayoutInflater and Glide, so it has
     * to be assigned before the first row is drawn.
     */
    public Context context;

    /**
     * Sets only the mode, which is final, so a recycled row's tag always holds the holder type
     * that this same mode created.
     */
    public ChannelListAdapter(int i) {
        this.mode = i;
    }

    /**
     * Returns null for a null or empty list. Otherwise the position must be in range, or List.get
     * throws IndexOutOfBoundsException. getView uses this for mode 0 rows.
     */
    public LiveStream getLiveStream(int position) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return (LiveStream) items.get(position);
    }

    public LiveCategory getLiveCategory(int position) {
        if (items == null) {
            return null;
        }
        // A one-element list returns that element for any position; for example, position 3 on a
        // list of one gives item 0. An empty list is not caught here, so List.get throws for every
        // position.
        if (items.size() == 1) {
            return (LiveCategory) items.get(0);
        }
        return (LiveCategory) items.get(position);
    }

    public MovieCategory getMovieCategory(int position) {
        if (items == null) {
            return null;
        }
        // Same one-element shortcut and empty-list behaviour as getLiveCategory, casting to
        // MovieCategory instead.
        if (items.size() == 1) {
            return (MovieCategory) items.get(0);
        }
        return (MovieCategory) items.get(position);
    }

    public SeriesCategory getSeriesCategory(int position) {
        if (items == null) {
            return null;
        }
        // Same one-element shortcut as the other category getters, casting to SeriesCategory.
        if (items.size() == 1) {
            return (SeriesCategory) items.get(0);
        }
        return (SeriesCategory) items.get(position);
    }

    /**
     * Hands back the adapter's own list, or null when it is null or empty, so callers must check
     * for null rather than for an empty list.
     */
    public List getItems() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items;
    }

    /**
     * Behaves exactly like getItems.
     */
    public List getItemList() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items;
    }

    @Override
    public int getCount() {
        // Every mode gives the same count: the list size, or 0 when items is null.
        switch (this.mode) {
            case 0:
                return items == null ? 0 : items.size();
            case 1:
                return items == null ? 0 : items.size();
            case 2:
                return items == null ? 0 : items.size();
            default:
                return items == null ? 0 : items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Every mode returns the element uncast. items is dereferenced directly, so it must be
        // non-null whenever this is called.
        switch (this.mode) {
            case 0:
                return items.get(position);
            case 1:
                return items.get(position);
            case 2:
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every mode returns 0, so the id never tells rows apart and callers have to rely on the
        // position.
        switch (this.mode) {
            case 0:
                return 0L;
            case 1:
                return 0L;
            case 2:
                return 0L;
            default:
                return 0L;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each branch follows one recycling pattern: build and tag a holder only when convertView
        // is null, otherwise read the holder back from the tag. It then rebinds the row's fields
        // so the previous row's values are replaced.
        switch (this.mode) {
            case 0:
                Context context = this.context;
                LiveStream liveStream = getLiveStream(position);
                View view;
                ChannelViewHolder channelViewHolder;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
                    channelViewHolder = new ChannelViewHolder();
                    channelViewHolder.channelNumber = view.findViewById(R.id.tv_channel_number);
                    channelViewHolder.channelName = view.findViewById(R.id.tv_channel_name);
                    channelViewHolder.channelImage = view.findViewById(R.id.iv_channel_image);
                    channelViewHolder.favouriteAnimation = view.findViewById(R.id.iv_channel_fav);
                    ImageView liveLock = view.findViewById(R.id.iv_channel_lock);
                    channelViewHolder.archiveIcon = view.findViewById(R.id.iv_channel_archive);
                    view.setTag(channelViewHolder);
                } else {
                    channelViewHolder = (ChannelViewHolder) convertView.getTag();
                    view = convertView;
                }
                // Both branches set visibility, so a recycled row that showed a favourite is
                // hidden again for a stream that is not one. Any value other than 1 counts as not
                // favourite.
                if (liveStream.getIsFavorite() == 1) {
                    channelViewHolder.favouriteAnimation.setVisibility(View.VISIBLE);
                    // Starts the favourite animation
                    LottieAnimationView animationView = channelViewHolder.favouriteAnimation;
                    animationView.playAnimation();
                } else {
                    channelViewHolder.favouriteAnimation.setVisibility(View.GONE);
                }
                // The archive icon follows the same rule: only a value of exactly 1 shows it, and
                // any other value hides it.
                if (liveStream.getTvArchive() == 1) {
                    channelViewHolder.archiveIcon.setVisibility(View.VISIBLE);
                } else {
                    channelViewHolder.archiveIcon.setVisibility(View.GONE);
                }
                // Numbers are 1-based and zero-padded to at least three digits: position 0 gives
                // 001, 41 gives 042 and 999 gives 1000. Locale.ENGLISH keeps the digits ASCII
                // whatever the device locale.
                String format = String.format(Locale.ENGLISH, "%03d", (position + 1));
                channelViewHolder.channelNumber.setText(format);
                channelViewHolder.channelName.setText(liveStream.getStreamDisplayName());
                try {
                    // The app logo shows while loading and again if the load fails.
                    // DiskCacheStrategy.ALL keeps both the fetched data and the decoded resource
                    // in Glide's disk cache, and HIGH priority lets this request run ahead of
                    // lower-priority ones.
                    RequestOptions logoFallback = new RequestOptions()
                            .placeholder(R.drawable.app_logo)
                            .error(R.drawable.app_logo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH);
                    Glide.with(context)
                            .load(liveStream.getStreamIcon())
                            .apply(logoFallback)
                            .into(channelViewHolder.channelImage);
                } catch (Exception ignored) {
                    // Image loading errors are ignored
                }
                return view;
            case 1:
                Context context2 = this.context;
                ChannelCategoryViewHolder categoryViewHolder;
                View view2;
                if (convertView == null) {
                    // Uses the same channel_list_item layout as live streams. The favourite, image
                    // and archive views are hidden only here at creation, which still holds for
                    // recycled rows because they come from this same mode.
                    view2 = LayoutInflater.from(context2).inflate(R.layout.channel_list_item, parent, false);
                    categoryViewHolder = new ChannelCategoryViewHolder();
                    categoryViewHolder.channelNumber = view2.findViewById(R.id.tv_channel_number);
                    categoryViewHolder.channelName = view2.findViewById(R.id.tv_channel_name);
                    categoryViewHolder.lockIcon = view2.findViewById(R.id.iv_channel_lock);
                    categoryViewHolder.channelImage = view2.findViewById(R.id.iv_channel_image);
                    ImageView favHeart = view2.findViewById(R.id.iv_channel_fav);
                    ImageView archiveImg = view2.findViewById(R.id.iv_channel_archive);
                    favHeart.setVisibility(View.GONE);
                    categoryViewHolder.channelImage.setVisibility(View.GONE);
                    archiveImg.setVisibility(View.GONE);
                    view2.setTag(categoryViewHolder);
                } else {
                    categoryViewHolder = (ChannelCategoryViewHolder) convertView.getTag();
                    view2 = convertView;
                }
                // Reads the list directly rather than through getLiveCategory, so there is no
                // one-element shortcut and the position must be in range.
                LiveCategory liveCategory = (LiveCategory) items.get(position);
                String formattedNum = String.format(Locale.ENGLISH, "%03d", position + 1);
                TextView channelNumber = categoryViewHolder.channelNumber;
                ImageView channelImage = categoryViewHolder.channelImage;
                ImageView lockIcon = categoryViewHolder.lockIcon;
                channelNumber.setText(formattedNum);
                categoryViewHolder.channelName.setText(liveCategory.getCategoryName());
                // The lock is set on every bind, so a recycled row never keeps the previous
                // category's lock state.
                if (liveCategory.getLocked()) {
                    lockIcon.setVisibility(View.VISIBLE);
                } else {
                    lockIcon.setVisibility(View.GONE);
                }
                String iconUrl = liveCategory.getCategoryIcon();
                // A null or empty icon sets the logo directly and skips Glide. Otherwise Glide
                // loads the URL with the logo as placeholder and error image, using default
                // caching and priority.
                if (iconUrl == null || iconUrl.isEmpty()) {
                    channelImage.setImageResource(R.drawable.app_logo);
                } else {
                    Glide.with(context2)
                            .load(iconUrl)
                            .placeholder(R.drawable.app_logo)
                            .error(R.drawable.app_logo)
                            .into(channelImage);
                }
                return view2;
            case 2:
                Context context3 = this.context;
                ChannelCategoryViewHolder headerHolder;
                View view3;
                if (convertView == null) {
                    // Series and movie categories use the list_item layout, whose lock view id is
                    // chnl_lock and which adds a stream count field.
                    view3 = LayoutInflater.from(context3).inflate(R.layout.list_item, parent, false);
                    headerHolder = new ChannelCategoryViewHolder();
                    headerHolder.channelNumber = view3.findViewById(R.id.tv_channel_number);
                    headerHolder.channelName = view3.findViewById(R.id.tv_channel_name);
                    headerHolder.channelImage = view3.findViewById(R.id.iv_channel_image);
                    headerHolder.streamCount = view3.findViewById(R.id.tv_stream_count);
                    headerHolder.lockIcon = view3.findViewById(R.id.chnl_lock);
                    view3.setTag(headerHolder);
                } else {
                    headerHolder = (ChannelCategoryViewHolder) convertView.getTag();
                    view3 = convertView;
                }
                SeriesCategory seriesCategory = (SeriesCategory) items.get(position);
                String formattedNum2 = String.format(Locale.ENGLISH, "%03d", (position + 1));
                TextView seriesNumber = headerHolder.channelNumber;
                ImageView seriesImage = headerHolder.channelImage;
                ImageView seriesLock = headerHolder.lockIcon;
                seriesNumber.setText(formattedNum2);
                headerHolder.channelName.setText(seriesCategory.getCatName());
                // The stream count is cleared on each bind, so a recycled row never shows an
                // earlier count.
                headerHolder.streamCount.setText("");
                if (seriesCategory.getLocked()) {
                    seriesLock.setVisibility(View.VISIBLE);
                } else {
                    seriesLock.setVisibility(View.GONE);
                }
                // Same icon rule as live categories: a null or empty icon goes straight to the
                // logo without a Glide request.
                String posterIcon = seriesCategory.getCategoryIcon();
                if (posterIcon == null || posterIcon.isEmpty()) {
                    seriesImage.setImageResource(R.drawable.app_logo);
                } else {
                    Glide.with(context3)
                            .load(posterIcon)
                            .placeholder(R.drawable.app_logo)
                            .error(R.drawable.app_logo)
                            .into(seriesImage);
                }
                return view3;
            default:
                Context movieContext = this.context;
                // Movie rows use CategoryViewHolder over the same list_item views as series rows;
                // its name and image fields are categoryName and categoryImage.
                CategoryViewHolder catHolder;
                View view4;
                if (convertView == null) {
                    view4 = LayoutInflater.from(movieContext).inflate(R.layout.list_item, parent, false);
                    catHolder = new CategoryViewHolder();
                    catHolder.channelNumber = view4.findViewById(R.id.tv_channel_number);
                    catHolder.categoryName = view4.findViewById(R.id.tv_channel_name);
                    catHolder.categoryImage = view4.findViewById(R.id.iv_channel_image);
                    catHolder.streamCount = view4.findViewById(R.id.tv_stream_count);
                    catHolder.lockIcon = view4.findViewById(R.id.chnl_lock);
                    view4.setTag(catHolder);
                } else {
                    catHolder = (CategoryViewHolder) convertView.getTag();
                    view4 = convertView;
                }
                // The cast throws ClassCastException if items holds anything other than
                // MovieCategory while the mode is not 0, 1 or 2.
                MovieCategory movieCategory = (MovieCategory) items.get(position);
                String movieFormattedNum = String.format(Locale.ENGLISH, "%03d", position + 1);
                TextView movieNumber = catHolder.channelNumber;
                ImageView movieImg = catHolder.categoryImage;
                ImageView movieLock = catHolder.lockIcon;
                movieNumber.setText(movieFormattedNum);
                catHolder.categoryName.setText(movieCategory.getCatName());
                catHolder.streamCount.setText("");
                if (movieCategory.getLocked()) {
                    movieLock.setVisibility(View.VISIBLE);
                } else {
                    movieLock.setVisibility(View.GONE);
                }
                String movieIconUrl = movieCategory.getCategoryIcon();
                if (movieIconUrl == null || movieIconUrl.isEmpty()) {
                    movieImg.setImageResource(R.drawable.app_logo);
                } else {
                    Glide.with(movieContext)
                            .load(movieIconUrl)
                            .placeholder(R.drawable.app_logo)
                            .error(R.drawable.app_logo)
                            .into(movieImg);
                }
                return view4;
        }
    }
}
