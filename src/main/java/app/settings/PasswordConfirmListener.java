/*
 * Handles the confirm button of a password-entry dialog. A correct password replaces that dialog
 * with a yes/cancel confirmation built from the shared message layout. Code 0 leads to a
 * watch-history reset, and any other code leads to a full app reset. A wrong or empty password
 * shows a toast and closes the dialog without going further.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.utils.NativeConfig;

public final class PasswordConfirmListener implements View.OnClickListener {
    public final EditText passwordField;
    public final AlertDialog dialog;
    public final UserSettingsFragment fragment;
    /**
     * 0 selects the watch-history path. Any other value selects the reset-app path.
     */
    public final int action;

    public PasswordConfirmListener(UserSettingsFragment fragment, EditText passwordField, AlertDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        EditText passwordField = this.passwordField;
        UserSettingsFragment fragment = this.fragment;
        switch (action) {
            case 0:
                String currentPasswordInput = passwordField.getText().toString();
                String password = fragment.viewModel2.repository.preferences.getLockPassword();
                // An empty entry is rejected even if the stored lock password is empty too, so an
                // empty password can never unlock a reset.
                if (currentPasswordInput.isEmpty() || !currentPasswordInput.equals(password)) {
                    fragment.showToast(fragment.getString(R.string.wrong_password, new Object[]{NativeConfig.getInstance().getApplicationLockPassword()}));
                    dialog.dismiss();
                    return;
                }
                // The entry dialog is closed before the confirmation opens, so the two dialogs
                // never stack.
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                // Inflated with no parent, so the dialog view supplies the layout parameters
                // instead of a container.
                View inflate = fragment.getLayoutInflater().inflate(R.layout.dialog_message, (ViewGroup) null);
                Button btnYes = (Button) inflate.findViewById(R.id.yes_button);
                Button btnCancel = (Button) inflate.findViewById(R.id.cancel_button);
                TextView tvTitle = (TextView) inflate.findViewById(R.id.dialog_title);
                TextView tvMessage = (TextView) inflate.findViewById(R.id.dialog_text);
                btnYes.setText(R.string.reset_confirm);
                tvMessage.setText(R.string.reset_watching_history_text);
                tvTitle.setText(R.string.reset_watching_history);
                builder.setView(inflate);
                AlertDialog dialog2 = builder.create();
                if (dialog2.getWindow() != null) {
                    // A ColorDrawable of colour 0 is fully transparent, which lets the inflated
                    // layout's own background show instead of the default dialog frame.
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog2.show();
                // ResetClickListener code 1 hides the dialog, shows progress and clears history on
                // a background thread.
                btnYes.setOnClickListener(new ResetClickListener(fragment, dialog2, 1));
                btnCancel.setOnClickListener(new DismissClickListener(dialog2, 2));
                return;
            // Reset-app path. The UI setup is the same as above, but the texts differ and the yes
            // button is wired to ResetClickListener code 0.
            default:
                String currentPasswordInput1 = passwordField.getText().toString();
                String password1 = fragment.viewModel2.repository.preferences.getLockPassword();
                if (currentPasswordInput1.isEmpty() || !currentPasswordInput1.equals(password1)) {
                    fragment.showToast(fragment.getString(R.string.wrong_password, new Object[]{NativeConfig.getInstance().getApplicationLockPassword()}));
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment.getActivity());
                View inflate2 = fragment.getLayoutInflater().inflate(R.layout.dialog_message, (ViewGroup) null);
                Button btnYes1 = (Button) inflate2.findViewById(R.id.yes_button);
                Button btnCancel1 = (Button) inflate2.findViewById(R.id.cancel_button);
                TextView tvTitle1 = (TextView) inflate2.findViewById(R.id.dialog_title);
                TextView tvMessage1 = (TextView) inflate2.findViewById(R.id.dialog_text);
                btnYes1.setText(R.string.reset);
                tvMessage1.setText(R.string.reset_text);
                tvTitle1.setText(R.string.reset_app);
                builder2.setView(inflate2);
                AlertDialog dialog3 = builder2.create();
                if (dialog3.getWindow() != null) {
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog3.show();
                // ResetClickListener code 0 clears the account, the session and all stored data,
                // then closes the app's task.
                btnYes1.setOnClickListener(new ResetClickListener(fragment, dialog3, 0));
                btnCancel1.setOnClickListener(new DismissClickListener(dialog3, 1));
        }
    }
}
