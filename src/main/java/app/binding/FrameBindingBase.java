package app.binding;

import android.view.View;

/** The base of the generated bindings whose layout holds only a fragment container. */
public abstract class FrameBindingBase extends b1.l_2 {
    /**
     * All three arguments pass through to the superclass unchanged.
     */
    protected FrameBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
