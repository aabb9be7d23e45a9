package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The base of the generated binding of a layout with a background image and a fragment container. */
public abstract class FragmentContainerBindingBase extends databinding.FragmentContainerBindingBase {
    /**
     * Both arguments pass through to the superclass unchanged.
     */
    protected FragmentContainerBindingBase(View root, ImageView backgroundImage) {
        super(root, backgroundImage);
    }
}
