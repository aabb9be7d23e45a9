/*
 * The VPN page's views are kept as final fields, set once by the constructor in the order given.
 * The root is passed to AppViewBinding with no binding component and zero local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.AppViewBinding;

/** The base of the VPN page's generated binding: its controls and status. */
public abstract class VpnBindingBase extends AppViewBinding {
    public final CheckBox autoConnectCheckbox;
    public final Button connectButton;
    public final ConstraintLayout vpnLayout;
    public final ImageView statusIcon;
    public final TextView statusText;

    protected VpnBindingBase(View root, CheckBox autoConnectCheckbox, Button connectButton, ConstraintLayout vpnLayout, ImageView statusIcon, TextView statusText) {
        super(null, root, 0);
        this.autoConnectCheckbox = autoConnectCheckbox;
        this.connectButton = connectButton;
        this.vpnLayout = vpnLayout;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }
}
