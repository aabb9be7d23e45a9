package com.britetro.mobaravip.ui.live;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * One listener class serves two targets; mode picks how target is cast, so mode 0 must be paired
 * with a LiveFragment and any other mode with a tap state.
 */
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
            default: {
                // Track taps released within 300 ms of the previous one.
                n6.TapState st = (n6.TapState) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long dt = SystemClock.uptimeMillis() - st.lastTapTime;
                    // A gap above 300 ms, or a negative one from a stale timestamp, disarms the
                    // tap before dispatch; the stamp is re-armed and refreshed after.
                    if (dt < 0 || dt > 300) {
                        st.tapArmed = false;
                    }
                    st.dispatchTap();
                    st.tapArmed = true;
                    st.lastTapTime = SystemClock.uptimeMillis();
                    // Returning false leaves the event unconsumed so the view still handles its
                    // own click.
                    return false;
                }
                return false;
            }
        }
    }
}
