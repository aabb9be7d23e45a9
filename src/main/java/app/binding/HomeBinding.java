/*
 * Keeps the home layout's container and ConstraintLayout in step with the bound view model's
 * progress flag. The ConstraintLayout is shown and the container hidden while the flag is true,
 * and the reverse otherwise. The constructor, setVariable and onFieldChange mark work by setting
 * bits 0x4, 0x2 and 0x1 in dirtyFlags. executeBindings takes and clears those bits under the lock
 * and, when any is set, reads the flag and applies both visibilities.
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
import com.britetro.mobaravip.ui.home.HomeViewModel;

import app.ui.base.BaseViewModel;
import databinding.AppViewBinding;
import androidx.databinding.ObservableBoolean;

/**
 * Binding for Home Layout
 */
public final class HomeBinding extends HomeBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Constructor
     * @param view root view
     */
    public HomeBinding(@NonNull View view) {
        // Four slots are mapped. Slot 3 is background_image by the id table, slot 1 the container
        // and slot 2 the ConstraintLayout. Slot 0, the root, is a ConstraintLayout here rather
        // than a FrameLayout, so the cast in the private constructor must match the layout.
        this(view, AppViewBinding.mapBindings(view, 4, sViewsWithIds));
    }

    private HomeBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[3], (FrameLayout) bindings[1]);
        this.container.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag( view);
        synchronized (this) {
            // Leaves only the first-bind bit set, in place of the initializer's -1. The first pass
            // therefore applies visibilities with no model: the container VISIBLE and rootLayout
            // GONE.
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
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags inside one lock means a bit set during this pass by
            // another thread is kept for the following pass.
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

            // Example: progress true gives rootLayout VISIBLE and the container GONE. False, or no
            // model bound, gives rootLayout GONE and the container VISIBLE.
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
            this.viewModel = (HomeViewModel) variable;
            synchronized (this) {
                // 0x2 falls within the 0x7 mask, so any call with id 1, null included, leads to
                // both visibilities being recomputed.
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
