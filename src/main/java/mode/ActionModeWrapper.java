package mode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/** Stands for AppCompat's {@code SupportActionModeWrapper}: a framework ActionMode over a support one. */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    /**
     * Framework ActionMode calls are forwarded to the given support mode, which uses this context.
     */
    public ActionModeWrapper(Context context, ActionModeBase mode) {
        super(context, mode);
    }
}
