/*
 * Holds the live layout's bound view model along with its background image and content container.
 * LiveBinding passes the two views in from its mapped slots and later toggles the container's
 * visibility. Both views are final and set once; the model field is public and replaced whenever
 * setVariable receives id 1.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import databinding.AppViewBinding;

import com.britetro.mobaravip.ui.live.LiveViewModel;

/**
 * Base binding for the live layout
 */
public abstract class LiveBindingBase extends AppViewBinding {
    /**
     * Bound view model
     */
    public LiveViewModel viewModel;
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
    public LiveBindingBase( @NonNull View rootView, @NonNull final ImageView backgroundImage, @NonNull final FrameLayout container) {
        super( null, rootView, 1);

        this.backgroundImage = backgroundImage;
        this.container = container;
    }
}
