package b1;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stands for the data-binding runtime's {@code ViewDataBinding}. A generated binding overrides
 * either the real methods or their short names: {@code b} executeBindings, {@code d}
 * hasPendingBindings, {@code k} setVariable, {@code g} onFieldChange; {@code f} is mapBindings,
 * {@code j} setRootTag, {@code i} requestRebind, {@code c} executePendingBindings, {@code l}
 * updateRegistration, {@code a} notifies the view model's change, {@code w} the root.
 */
public abstract class l_2 extends ViewDataBinding {
    public final View w;

    /**
     * localFieldCount must be at least 1, because l registers into local field 0.
     */
    protected l_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.w = root;
    }

    public static Object[] f(View root, int numBindings, SparseIntArray viewsWithIds) {
        // There is no binding component, and the null fourth argument means no included layouts
        // are mapped.
        return mapBindings((DataBindingComponent) null, root, numBindings, null, viewsWithIds);
    }

    public final void j(View root) {
        setRootTag(root);
    }

    public final void i() {
        requestRebind();
    }

    public final void c() {
        executePendingBindings();
    }

    /** Observes the field for the binding (updateRegistration of local field 0). */
    public final boolean l(androidx.databinding.Observable field) {
        return updateRegistration(0, field);
    }

    /** Tells observers that the view model changed (notifyPropertyChanged of BR.viewModel). */
    public final void a() {
        // BR id 1 is the one the mapper names "viewModel"; 0 would be "_all".
        notifyPropertyChanged(1);
    }

    /**
     * Each short name and its framework method call each other. A subclass must override one of
     * each pair, or the call recurses until the stack overflows.
     */
    public void b() {
        executeBindings();
    }

    public boolean d() {
        return hasPendingBindings();
    }

    public boolean k(int variableId, Object variable) {
        return setVariable(variableId, variable);
    }

    public boolean g(int localFieldId, Object object) {
        return onFieldChange(localFieldId, object);
    }

    /**
     * This and g form one of those pairs; overriding neither loops forever.
     */
    public boolean onFieldChange(int localFieldId, Object object) {
        return g(localFieldId, object);
    }

    /**
     * The three-argument form drops fieldId and funnels into the two-argument pair.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object);
    }

    @Override
    protected void executeBindings() {
        b();
    }

    @Override
    public boolean hasPendingBindings() {
        return d();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return k(variableId, variable);
    }

    @Override
    public void invalidateAll() {
        // This only schedules a rebind; what gets redrawn is left to the subclass's bindings.
        requestRebind();
    }
}
