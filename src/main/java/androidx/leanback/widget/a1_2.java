package androidx.leanback.widget;

import android.content.Context;
import android.view.ActionMode;

import androidx.collection.SimpleArrayMap;

import mode.ActionModeBase;
import mode.ActionModeWrapper;

/**
 * Stands for AppCompat's {@code SupportActionModeWrapper.CallbackWrapper}: {@code b} the framework
 * callback, {@code c} the context, {@code e} the wrapped menus, {@code k} the framework mode for a
 * support mode.
 */
public final class a1_2 {
    public final Object b;
    public final Object c;
    /**
     * One map per instance, made up front; the field is final, so it is never replaced.
     */
    public final Object e = new SimpleArrayMap();

    /**
     * The constructor takes the context first, although the callback is field b.
     */
    public a1_2(Context context, ActionMode.Callback callback) {
        this.c = context;
        this.b = callback;
    }

    /**
     * Each call builds a new wrapper; nothing is cached in e.
     */
    public ActionModeWrapper k(ActionModeBase mode) {
        return new ActionModeWrapper((Context) c, mode);
    }
}
