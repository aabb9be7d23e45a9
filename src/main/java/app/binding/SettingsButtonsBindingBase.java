/*
 * Adds nothing to UserSettingsBinding: the constructor passes the same views through in the same
 * order, so a page reads the parent's fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The base of the user settings page's generated binding. */
public abstract class SettingsButtonsBindingBase extends UserSettingsBinding {
    protected SettingsButtonsBindingBase(View root, View languageButton, Button changePasswordButton, LinearLayout settingsLayout,
                                         ConstraintLayout progressBar, Button resetAppButton, Button resetHistoryButton, Button updateButton) {
        super(root, languageButton, changePasswordButton, settingsLayout, progressBar, resetAppButton, resetHistoryButton, updateButton);
    }
}
