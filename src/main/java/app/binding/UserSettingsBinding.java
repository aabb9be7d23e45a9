/*
 * Holds the user settings page's views as final fields, set once by the constructor. The page
 * reads them; for example, x_2 kind 11 hides the progress bar and shows the update button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.AppViewBinding;

/** The user settings page's binding, as the page reads it: its buttons, progress and layout. */
public abstract class UserSettingsBinding extends AppViewBinding {
    public final View languageButton;
    public final Button changePasswordButton;
    public final LinearLayout settingsLayout;
    /**
     * rootLayout and settingsLayout are assigned the same LinearLayout, so both names refer to one
     * view.
     */
    public final LinearLayout rootLayout;
    public final ConstraintLayout progressBar;
    public final Button resetAppButton;
    public final Button resetHistoryButton;
    public final Button updateButton;

    protected UserSettingsBinding(View root, View languageButton, Button changePasswordButton, LinearLayout settingsLayout,
                                  ConstraintLayout progressBar, Button resetAppButton, Button resetHistoryButton, Button updateButton) {
        // The base gets no binding component and zero observable local fields.
        super(null, root, 0);
        this.languageButton = languageButton;
        this.changePasswordButton = changePasswordButton;
        this.settingsLayout = settingsLayout;
        this.rootLayout = settingsLayout;
        this.progressBar = progressBar;
        this.resetAppButton = resetAppButton;
        this.resetHistoryButton = resetHistoryButton;
        this.updateButton = updateButton;
    }
}
