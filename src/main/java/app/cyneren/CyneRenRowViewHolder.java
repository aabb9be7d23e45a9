/*
 * Holds the views of one row: a CyneRenRowGridView and the channel container, name and logo, each
 * looked up by id once when the holder is built. It also registers a ChannelFocusChangeListener,
 * given the container and this holder, with the container's view tree observer.
 */
package app.cyneren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.egeniq.androidtvprogramguide.row.CyneRenRowGridView;
import com.britetro.mobaravip.R;

public final class CyneRenRowViewHolder extends RecyclerView.ViewHolder {

    public final CyneRenRowGridView rowGridView;

    public final View channelContainer;

    public final TextView channelName;

    public final ImageView channelLogo;

    public CyneRenRowViewHolder(View view) {
        super(view);
        View rowView = ((ViewGroup) view).findViewById(R.id.row);
        this.rowGridView = (CyneRenRowGridView) rowView;
        View containerView = ((ViewGroup) view).findViewById(R.id.cyneren_channel_container);
        this.channelContainer = containerView;
        View nameView = ((ViewGroup) view).findViewById(R.id.cyneren_channel_name);
        this.channelName = (TextView) nameView;
        View logoView = ((ViewGroup) view).findViewById(R.id.cyneren_channel_logo);
        this.channelLogo = (ImageView) logoView;
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) view).findViewById(R.id.cyneren_channel_container);
        // A global focus listener on the tree observer is told of focus moves anywhere in the view
        // tree, not only inside this container.
        viewGroup.getViewTreeObserver().addOnGlobalFocusChangeListener(new ChannelFocusChangeListener(viewGroup, this));
    }
}
