package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The base of the generated binding of a layout with a background image and a fragment container. */
public abstract class FragmentContainerBindingBase extends b1.l_2 {
    public final ImageView backgroundImage;

    protected FragmentContainerBindingBase(View root, ImageView backgroundImage) {
        super(null, root, 0);
        this.backgroundImage = backgroundImage;
    }
}
