/*
 * Switches live channels with the D-pad up and down keys, wrapping at both ends of the channel
 * list and playing the new position at once.
 */
package com.britetro.mobaravip.ui.live;

import android.view.KeyEvent;
import android.view.View;

public final class ChannelKeyListener implements View.OnKeyListener {
    public final LiveFragment fragment;

    public ChannelKeyListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            LiveFragment f = fragment;
            // Skip while the menu is open, a category move is active or the channel list is empty
            if (!f.isSideMenuVisible() &&
                    !f.categoryMoveActive &&
                    f.channelAdapter != null &&
                    f.channelAdapter.getCount() > 0) {
                // While the programme guide is showing, the key is left unconsumed so the guide's
                // own navigation handles it.
                if (f.epgGuideContainer == null || f.epgGuideContainer.getVisibility() != View.VISIBLE) {
                    f.playerView.hideController();
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Previous channel, wrapping to the last one
                        int position = f.channelListPosition;
                        // Example with 10 channels: position 0 becomes 9 and position 4 becomes 3;
                        // going the other way, position 9 becomes 0.
                        f.channelListPosition = (position == 0 ? f.channelAdapter.getCount() : position) - 1;
                    } else {
                        // Next channel, wrapping to the first one
                        f.channelListPosition = f.channelListPosition != f.channelAdapter.getCount() - 1
                                ? f.channelListPosition + 1
                                : 0;
                    }
                    // The new index is stored on the fragment first, so playChannel and later key
                    // presses work from the same position.
                    f.playChannel(f.channelListPosition);
                    f.uiHandler.postDelayed(new LiveDelayedAction(f, 6), 150);
                    return true;
                }
            }
        }
        // Returning false for every other key or state leaves the default focus handling in place.
        return false;
    }
}
