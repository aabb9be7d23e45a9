/*
 * Turns swipes and taps on the live player into actions. A vertical fling changes channel with
 * wraparound, and a horizontal fling hides the channel details and shows the player controls. A
 * single tap opens the side menu, or closes it and reloads the selected category. It shares
 * channelListPosition with the D-pad key handling, so both input paths move through the same list.
 */
package com.britetro.mobaravip.ui.live;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveFragment fragment;

    public SwipeGestureListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is what lets the detector go on to report flings and taps for
        // this gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            float absX = Math.abs(diffX);
            float absY = Math.abs(diffY);
            LiveFragment f = fragment;
            if (absX > absY) {
                // Horizontal swipe
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    // Hide the channel details and show the player controls
                    if (!f.infoVisible &&
                            !f.isSideMenuVisible() &&
                            f.playerView.getVisibility() == View.VISIBLE) {
                        f.channelDetailsLayout.setVisibility(View.GONE);
                        f.playerView.showController();
                        f.playerView.requestFocus();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                if (!f.isSideMenuVisible() &&
                        !f.categoryMoveActive &&
                        f.channelAdapter != null &&
                        f.channelAdapter.getCount() > 0) {
                    f.playerView.hideController();
                    // A downward swipe (diffY > 0) moves to the previous channel, matching D-pad
                    // down.
                    if (diffY > 0) {
                        // Previous channel, wrapping to the last one
                        int position = f.channelListPosition;
                        f.channelListPosition = (position == 0 ? f.channelAdapter.getCount() : position) - 1;
                    } else {
                        // Next channel, wrapping to the first one
                        f.channelListPosition = f.channelListPosition == f.channelAdapter.getCount() - 1
                                ? 0
                                : f.channelListPosition + 1;
                    }
                    f.playChannel(f.channelListPosition);
                    f.uiHandler.postDelayed(new androidx.core.app.a_2(7, this), 150);
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LiveFragment f = fragment;
        if (!f.isSideMenuVisible()) {
            f.showMenu();
        } else {
            // Close the menu on tap while visible
            f.menuLayout.setVisibility(View.GONE);
            // Resets pendingCategoryIndex to -1 before reloading the streams of the category at
            // categoryListPosition.
            f.pendingCategoryIndex = -1;
            f.loadStreamsForCategory(f.categoryAdapter.getLiveCategory(f.categoryListPosition).getId());
        }
        return true;
    }
}
