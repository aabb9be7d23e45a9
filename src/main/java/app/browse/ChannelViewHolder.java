/*
 * Holds the number, name, logo, favourite animation and archive views of one live-stream row, kept
 * in its tag.
 */
package app.browse;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class ChannelViewHolder {

    public TextView channelNumber;

    public TextView channelName;

    public ImageView channelImage;

    public LottieAnimationView favouriteAnimation;

    public ImageView archiveIcon;
}
