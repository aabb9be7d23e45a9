/*
 * Wraps the VPN layout's views, which the caller passes in already found, and binds no
 * expressions: onFieldChange returns false, executeBindings only clears dirtyFlags, and
 * setVariable accepts id 1 by casting to VpnViewModel without storing it. The static table assigns
 * the VPN layout, status label, status image, status text, auto-connect checkbox, connect button
 * and loading view to slots 1 to 7.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.britetro.mobaravip.R;

import vpn.VpnViewModel;

/**
 * Vpn Layout Binding
 */
public final class VpnBinding extends VpnBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Constructor
     */
    public VpnBinding(@NonNull View root, @NonNull CheckBox vpnAutoConnectCheckbox, @NonNull Button vpnConnectBtn, @NonNull ConstraintLayout vpnLayout, @NonNull ImageView vpnStatusImage, @NonNull TextView vpnStatusText) {
        // No mapping and no rebind request happen here; the five views go straight to the base.
        super( root, vpnAutoConnectCheckbox, vpnConnectBtn, vpnLayout, vpnStatusImage, vpnStatusText);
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
            // dirtyFlags has no initializer, so it starts at 0, and none of this class's methods
            // sets a bit, so this check stays false.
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
            VpnViewModel vm = (VpnViewModel) variable;
            return true;
        }

        return false;
    }

    /**
     * Layouts and Views with ID
     */
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.vpn_layout,1);
        sViewsWithIds.put( R.id.vpn_status_label,2);
        sViewsWithIds.put( R.id.vpn_status_image,3);
        sViewsWithIds.put( R.id.vpn_status_text,4);
        sViewsWithIds.put( R.id.vpn_auto_connect_checkbox,5);
        sViewsWithIds.put( R.id.vpn_connect_btn,6);
        sViewsWithIds.put( R.id.loading,7);

    }

    /**
     * Dirty Flags
     */
    public long dirtyFlags;
}
