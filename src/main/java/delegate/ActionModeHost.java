package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/** Stands for AppCompat's delegate as the host of a support action mode. */
public class ActionModeHost {
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showPopupRunnable;
    public View actionModeView;
    /**
     * Nullable. FadeOutListener clears it when the fade-out ends.
     */
    public ViewPropertyAnimatorCompat fadeAnimation;
    public Object actionMode;
    public ViewGroup subDecor;

    /**
     * Empty, so calling it has no effect unless a subclass overrides it.
     */
    public void afterActionModeFinished() {
    }
}
