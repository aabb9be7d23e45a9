/*
 * Opens one of the settings dialogs, chosen by the code UserSettingsFragment assigns to each
 * button. Code 0 is change password, code 1 is reset watch history, and any other code is reset
 * app. Each dialog is inflated from a layout, given a transparent window background and shown. Its
 * buttons are then wired to listeners that hold the dialog so they can close it.
 */
package app.settings;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.britetro.mobaravip.R;

public final class PasswordDialogListener implements View.OnClickListener {
    public final UserSettingsFragment fragment;
    public final int action;

    public PasswordDialogListener(UserSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Wires the save button to ChangePasswordListener, which reads all three fields and
            // validates them.
            case 0:
                UserSettingsFragment fragment = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                View inflate = fragment.getLayoutInflater().inflate(R.layout.dialog_change_password, (ViewGroup) null);
                EditText oldPassword = (EditText) inflate.findViewById(R.id.old_password);
                EditText password = (EditText) inflate.findViewById(R.id.password);
                EditText confirmPassword = (EditText) inflate.findViewById(R.id.confirm_password);
                Button btnSavePassword = (Button) inflate.findViewById(R.id.save_password);
                Button btnCancel = (Button) inflate.findViewById(R.id.cancel_button);
                builder.setView(inflate);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The value 16 is SOFT_INPUT_ADJUST_RESIZE, which makes the window shrink
                    // above the keyboard so the fields and buttons stay reachable.
                    dialog.getWindow().setSoftInputMode(16);
                }
                dialog.show();
                btnSavePassword.setOnClickListener(new ChangePasswordListener(fragment, oldPassword, password, confirmPassword, dialog));
                btnCancel.setOnClickListener(new DismissClickListener(dialog, 0));
                return;
            // Shows a password-entry dialog. A correct password then leads to the watch-history
            // confirmation through PasswordConfirmListener code 0.
            case 1:
                UserSettingsFragment fragment2 = this.fragment;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment2.getActivity());
                View inflate2 = fragment2.getLayoutInflater().inflate(R.layout.dialog_enter_password, (ViewGroup) null);
                EditText etPassword = (EditText) inflate2.findViewById(R.id.password);
                Button btnEnterPassword = (Button) inflate2.findViewById(R.id.enter_password);
                Button btnCancel2 = (Button) inflate2.findViewById(R.id.cancel_button);
                builder2.setView(inflate2);
                final AlertDialog dialog2 = builder2.create();
                if (dialog2.getWindow() != null) {
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The value 19 combines SOFT_INPUT_ADJUST_RESIZE (16) with
                    // SOFT_INPUT_STATE_ALWAYS_VISIBLE (3), so the keyboard opens at once for the
                    // single password field.
                    dialog2.getWindow().setSoftInputMode(19);
                }
                dialog2.show();
                btnCancel2.setOnClickListener(new DismissClickListener(dialog2, 3));
                btnEnterPassword.setOnClickListener(new PasswordConfirmListener(fragment2, etPassword, dialog2, 0));
                return;
            // Same entry dialog as code 1, but PasswordConfirmListener code 1 leads to the
            // reset-app confirmation, and its cancel button uses a different dismiss code.
            default:
                UserSettingsFragment fragment3 = this.fragment;
                AlertDialog.Builder builder3 = new AlertDialog.Builder(fragment3.getActivity());
                View inflate3 = fragment3.getLayoutInflater().inflate(R.layout.dialog_enter_password, (ViewGroup) null);
                EditText etPassword2 = (EditText) inflate3.findViewById(R.id.password);
                Button btnEnterPassword2 = (Button) inflate3.findViewById(R.id.enter_password);
                Button btnCancel3 = (Button) inflate3.findViewById(R.id.cancel_button);
                builder3.setView(inflate3);
                final AlertDialog dialog3 = builder3.create();
                if (dialog3.getWindow() != null) {
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog3.getWindow().setSoftInputMode(19);
                }
                dialog3.show();
                btnCancel3.setOnClickListener(new DismissClickListener(dialog3, 4));
                btnEnterPassword2.setOnClickListener(new PasswordConfirmListener(fragment3, etPassword2, dialog3, 1));
        }
    }
}
