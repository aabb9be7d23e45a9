package listeners;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.tasks.DispatchRunnable;

import vod.VodPlayerFragment;

/** The VOD player's aspect-ratio button (kind 2): steps through the resize modes 0 to 4 and back to fit. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final DispatchRunnable owner;

    public ScreenClickListener(int kind, DispatchRunnable owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The owner's target must be a VodPlayerFragment; any other target makes this cast throw
        // ClassCastException.
        VodPlayerFragment screen = (VodPlayerFragment) owner.target;
        int mode = screen.playerView.getResizeMode();
        // Modes 0 to 3 step up by one and 4 wraps to fit, so repeated clicks cycle through all
        // five modes.
        screen.playerView.setResizeMode(mode == 4 ? AspectRatioFrameLayout.RESIZE_MODE_FIT : mode + 1);
    }
}
