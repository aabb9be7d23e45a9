/*
 * Drives two views of a background image layout from a view model's progress flag. While the flag
 * is true the ConstraintLayout is shown and the container hidden; otherwise the reverse. The
 * constructor, setVariable and onFieldChange each set one bit of dirtyFlags: 0x4 for the first
 * bind, 0x2 for a replaced model and 0x1 for a changed flag. executeBindings takes and clears
 * those bits under the lock and, if any of the three is set, reads the flag and applies both
 * visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.britetro.mobaravip.R;

import background.BackgroundViewModel;
import app.ui.base.BaseViewModel;
import databinding.AppViewBinding;
import androidx.databinding.ObservableBoolean;

/**
 * Background Layout Binding
 */
public final class BackgroundImageBinding extends BackgroundImageBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Constructor
     */
    public BackgroundImageBinding(@NonNull View view) {
        // mapBindings is asked for four slots. The static table places the background_image view
        // at slot 3, and the private constructor reads slot 0 as the root FrameLayout, slot 1 as
        // the container and slot 2 as the ConstraintLayout.
        this(view, AppViewBinding.mapBindings(view, 4, sViewsWithIds));
    }

    private BackgroundImageBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[3], (FrameLayout) bindings[1]);
        this.container.setTag(null);

        ((FrameLayout) bindings[0]).setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag( view);
        synchronized (this) {
            // Replaces the -1 left by the field initializer with the first-bind bit alone, so the
            // first pass applies visibilities even before a model is set. With no model, that pass
            // gives the container VISIBLE and rootLayout GONE.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Called when an observed field changes; field 0 is the view model's visibility state
     */
    @Override
    public final boolean onFieldChange( int id, Object variable) {
        ObservableBoolean progress = (ObservableBoolean) variable;
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending bindings
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means bits set by another thread during
            // this pass survive for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseViewModel modelView = this.viewModel;
        int TypeVisibilityGone = 0;

        int TypeVisibleCustom = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Load the progress flag
            final ObservableBoolean progress = (modelView != null) ? modelView.progress : null;

            updateRegistration( progress);

            boolean VisibilityIsSet = false;
            if (progress != null) {
                VisibilityIsSet = progress.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (VisibilityIsSet) {
                    dirtyFlags |= 80L;
                } else {
                    dirtyFlags |= 40L;
                }
            }

            // Example: progress true gives rootLayout VISIBLE and the container GONE. Progress
            // false, or no model, gives rootLayout GONE and the container VISIBLE, so exactly one
            // of the two is shown.
            TypeVisibleCustom = VisibilityIsSet ? View.VISIBLE : View.GONE  ;
            TypeVisibilityGone = VisibilityIsSet ? View.GONE : View.VISIBLE  ;

        }
        if ((dirtyFlags & 0x7L) != 0) {

            container.setVisibility(TypeVisibilityGone);

            rootLayout.setVisibility(TypeVisibleCustom);
        }
    }

    /**
     * Any Variables Invalidated ?
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Set Binding Variable
     */
    @Override
    public final boolean setVariable( int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            viewModel = (BackgroundViewModel) variable;
            synchronized (this) {
                // Bit 0x2 lies inside the 0x7 mask, so setting a new model, or null, re-applies
                // both visibilities on the next pass.
                dirtyFlags |= 0x2L;
            }
            notifyVariableChanged();
            requestRebind();

            return true;
        }

        return false;
    }

    /**
     * Layouts and Views with ID
     */
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.background_image,3);
    }

    /**
     * Dirty Flags
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

}
