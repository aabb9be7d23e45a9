/*
 * Holds the home layout's bound view model together with its background image and content
 * container. HomeBinding supplies the two views from its mapped slots and then reads them when
 * applying visibilities. The view fields are fixed at construction, while the model field is
 * public and replaced by setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import databinding.AppViewBinding;

import com.britetro.mobaravip.ui.home.HomeViewModel;

/**
 * Base binding for the home layout
 */
public abstract class HomeBindingBase extends AppViewBinding {
    /**
     * Bound view model
     */
    public HomeViewModel viewModel;
    /**
     * Background Image
     */
    public final @NonNull ImageView backgroundImage;
    /**
     * Content container
     */
    public final @NonNull FrameLayout container;

    /**
     * Constructor
     */
    public HomeBindingBase( @NonNull View rootView, @NonNull final ImageView backgroundImage, @NonNull final FrameLayout container) {
        super( null, rootView, 1);

        this.backgroundImage = backgroundImage;
        this.container = container;
    }
}
