package b1;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;

/** Stands for the data-binding runtime's {@code DataBindingUtil}: {@code a} its mapper. */
public final class d_2 {
    /**
     * One shared mapper serves every caller.
     */
    public static final Mapper a = new Mapper();

    /** The merged mapper: {@code b} the binding of one view, {@code c} of several, for a layout. */
    public static final class Mapper extends DataBinderMapperImpl {
        public l_2 b(int layoutId, View view) {
            // The cast throws ClassCastException if the layout's binding is not an l_2; a null
            // binder comes back as null.
            return (l_2) getDataBinder((DataBindingComponent) null, view, layoutId);
        }

        public l_2 c(View[] views, int layoutId) {
            return (l_2) getDataBinder((DataBindingComponent) null, views, layoutId);
        }
    }
}
