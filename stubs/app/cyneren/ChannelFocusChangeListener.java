package app.cyneren;

import android.view.View;
import android.view.ViewTreeObserver;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): a row's channel column is marked active while its programmes have the focus. */
public final class ChannelFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    private final View channelContainer;
    private final CyneRenRowViewHolder holder;

    public ChannelFocusChangeListener(View channelContainer, CyneRenRowViewHolder holder) {
        this.channelContainer = channelContainer;
        this.holder = holder;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        channelContainer.setActivated(holder.rowGridView.hasFocus());
    }
}
