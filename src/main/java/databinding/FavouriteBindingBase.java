package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.base.BaseViewModel;

/** A screen's binding, as the screen reads it: a background image, a content container shown once loaded, and the view model. */
public abstract class FavouriteBindingBase extends AppViewBinding {
    public final ImageView backgroundImage;
    public final FrameLayout container;
    /**
     * Not final: the view model is assigned after construction and may be null until then.
     */
    public BaseViewModel viewModel;

    protected FavouriteBindingBase(View root, ImageView backgroundImage, FrameLayout container) {
        // No binding component and one local field slot, which is the slot that
        // updateRegistration(field) uses.
        super(null, root, 1);
        this.backgroundImage = backgroundImage;
        this.container = container;
    }
}
