/*
 * Runs when the user saves the change-password dialog. It checks the three fields in a fixed order
 * and shows the toast for the first check that fails. If all pass, it stores the new password. The
 * dialog closes in every case, so a rejected attempt means reopening the dialog.
 */
package app.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.utils.NativeConfig;

public final class ChangePasswordListener implements View.OnClickListener {
    public final EditText confirmPasswordField;
    public final AlertDialog dialog;
    public final EditText newPasswordField;
    public final EditText oldPasswordField;
    public final UserSettingsFragment fragment;

    public ChangePasswordListener(UserSettingsFragment fragment, EditText oldPasswordField, EditText newPasswordField, EditText confirmPasswordField, AlertDialog dialog) {
        this.fragment = fragment;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String password = this.oldPasswordField.getText().toString();
        String newPassword = this.newPasswordField.getText().toString();
        String confirmPassword = this.confirmPasswordField.getText().toString();
        UserSettingsFragment fragment = this.fragment;
        // The old password must equal the stored lock password exactly. This check runs before any
        // check on the new password.
        if (!fragment.viewModel2.repository.preferences.getLockPassword().equals(password)) {
            fragment.showToast(fragment.getString(R.string.wrong_old_password, new Object[]{NativeConfig.getInstance().getApplicationLockPassword()}));
        } else if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
            fragment.showToast(fragment.getString(R.string.pass_not_empty));
        } else if (newPassword.length() < 5 || confirmPassword.length() < 5) {
            fragment.showToast(fragment.getString(R.string.pass_only_5_digits));
        } else if (!newPassword.equals(confirmPassword)) {
            fragment.showToast(fragment.getString(R.string.pass_must_be_same));
        } else {
            fragment.showToast(fragment.getString(R.string.password_saved));
            fragment.viewModel2.repository.setLockPassword(newPassword);
        }
        // Runs after every branch, success or failure.
        dialog.dismiss();
    }
}
