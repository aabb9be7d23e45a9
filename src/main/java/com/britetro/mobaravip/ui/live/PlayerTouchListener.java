/*
 * Routes touches on the live player to the fragment's gesture detector and consumes them when mode
 * is 0. Any other mode leaves touches unconsumed so the view handles them normally.
 */
package com.britetro.mobaravip.ui.live;

import android.view.MotionEvent;
import android.view.View;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public PlayerTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                // Live player: forward the touch to the gesture detector.
                ((LiveFragment) target).gestureDetector.onTouchEvent(event);
                return true;
            }
            default:
                return false;
        }
    }
}
