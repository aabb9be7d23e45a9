/*
 * Base class for the screen bindings. It adds shorthands that fix the local field id at 0 and the
 * notified property id at 1. It also exposes the inherited view mapping as the static mapBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

/** Stands for the data-binding runtime's {@code ViewDataBinding}, as the generated bindings name it. */
public abstract class AppViewBinding extends b1.l_2 {

    protected AppViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return f(root, numBindings, viewsWithIds);
    }

    /**
     * Always registers under local field id 0, which matches the single local field that the
     * subclasses pass to the constructor.
     */
    protected final boolean updateRegistration(androidx.databinding.Observable field) {
        return updateRegistration(0, field);
    }

    protected final void notifyVariableChanged() {
        notifyPropertyChanged(1);
    }
}
