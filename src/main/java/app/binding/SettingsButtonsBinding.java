/*
 * Binds the settings buttons layout by resolving nine view slots and handing seven of them to the
 * base class: a view, four buttons, a LinearLayout and a ConstraintLayout. It observes nothing:
 * onFieldChange returns false, executeBindings only clears dirtyFlags, and setVariable accepts id
 * 1 by casting to AppInfoViewModel without keeping it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.britetro.mobaravip.R;

import appinfo.AppInfoViewModel;
import databinding.AppViewBinding;

/**
 * Binding for the settings buttons layout
 */
public final class SettingsButtonsBinding extends SettingsButtonsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Constructor
     */
    public SettingsButtonsBinding(@NonNull View rootView) {
        // The id table fixes slots 2 to 8: language view at 2, buttons container at 3, change
        // password at 4, reset content at 5, reset at 6, update app at 7 and the loading
        // ConstraintLayout at 8.
        this(rootView, AppViewBinding.mapBindings(rootView, 9, sViewsWithIds));
    }

    private SettingsButtonsBinding(View rootView, Object[] bindings) {
        // Argument order differs from slot order: slot 4 (change password) comes first, then slots
        // 6, 5 and 7. A new button must follow the base constructor's parameter order, not the
        // table.
        super(rootView, (View) bindings[2], (Button) bindings[4], (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[8], (Button) bindings[6], (Button) bindings[5], (Button) bindings[7]);
        final LinearLayout buttonsContainer = (LinearLayout) bindings[3];
        this.settingsLayout.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag( rootView);
        synchronized (this) {
            // Replaces the initializer's -1 with one pending bit, which the first executeBindings
            // clears.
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
            // A non-null value of another type makes this cast throw ClassCastException.
            AppInfoViewModel viewModel = (AppInfoViewModel) variable;
            return true;
        }

        return false;
    }

    /**
     * Layouts and Views with ID
     */
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.btn_language,2);
        sViewsWithIds.put( R.id.buttons_container,3);
        sViewsWithIds.put( R.id.change_password_btn,4);
        sViewsWithIds.put( R.id.reset_content_btn,5);
        sViewsWithIds.put( R.id.reset_btn,6);
        sViewsWithIds.put( R.id.update_app_btn,7);
        sViewsWithIds.put( R.id.loading,8);

    }

    /**
     * Dirty Flags
     */
    public long dirtyFlags = -1L;
}
