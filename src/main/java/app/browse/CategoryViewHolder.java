/*
 * Caches the number, name, image, stream count and lock views of one movie-category row for reuse.
 */
package app.browse;

import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryViewHolder {
    public TextView channelNumber;
    public TextView categoryName;
    public ImageView categoryImage;
    public TextView streamCount;
    public ImageView lockIcon;
}
