package app.browse;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for a live or series category, stored in the row's tag for reuse.
 */
public final class ChannelCategoryViewHolder {

    public TextView channelNumber;

    public TextView channelName;

    public ImageView lockIcon;

    public ImageView channelImage;

    public TextView streamCount;
}
