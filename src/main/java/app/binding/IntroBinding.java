/*
 * Binds the intro layout, whose id table maps background_image to slot 1 and fragment_container to
 * slot 2 of a three-slot array. It observes no fields and binds no expressions: onFieldChange
 * always returns false, and executeBindings only clears dirtyFlags, so hasPendingBindings turns
 * false after the first pass. setVariable accepts id 1 by casting to IntroViewModel, keeps no
 * reference and requests no rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.intro.IntroViewModel;

import databinding.AppViewBinding;

/**
 * Intro Layout Binding
 */
public final class IntroBinding extends IntroBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Constructor
     */
    public IntroBinding(@NonNull View view) {
        this(view, AppViewBinding.mapBindings(view, 3, sViewsWithIds));
    }

    private IntroBinding(View view, Object[] bindings) {
        // Slot 1 is the background image handed to the base; slot 0 is the root FrameLayout.
        super(view, (ImageView) bindings[1]);
        final FrameLayout fragmentContainer = (FrameLayout) bindings[2];

        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag( view);
        synchronized (this) {
            // Replaces the initializer's -1 with a single pending bit, which the first
            // executeBindings clears.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Called when an observed field changes
     */
    @Override
    public final boolean onFieldChange( int id, Object variable) {
        return false;
    }


    /**
     * Applies pending bindings
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // A non-null value of any other type makes this cast throw ClassCastException.
            IntroViewModel vm = (IntroViewModel) variable;
            return true;
        }

        return false;
    }

    /**
     * Layouts and Views with ID
     */
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.background_image,1);
        sViewsWithIds.put( R.id.fragment_container,2);
    }

    /**
     * Dirty Flags
     */
    public long dirtyFlags = -1L;
}
