package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import databinding.FavouriteBindingBase;

/** The base of a generated binding with a background image and a content container. */
public abstract class BackgroundImageBindingBase extends FavouriteBindingBase {
    /**
     * Arguments pass through to the superclass unchanged and in the same order.
     */
    protected BackgroundImageBindingBase(View root, ImageView backgroundImage, FrameLayout container) {
        super(root, backgroundImage, container);
    }
}
