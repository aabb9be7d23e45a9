/*
 * Performs the confirmed reset from a confirmation dialog.
 */
package app.settings;

import android.app.AlertDialog;
import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final UserSettingsFragment fragment;
    public final int action;

    public ResetClickListener(UserSettingsFragment fragment, AlertDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Full reset. The account and session are set to null before clearAll, and the dialog
            // closes right away. After 500 ms, DelayedAction code 0 closes the whole task if the
            // fragment is still attached.
            case 0: {
                UserSettingsFragment fragment1 = fragment;
                fragment1.viewModel2.repository.setAccount(null);
                fragment1.viewModel2.repository.setSession(null);
                fragment1.viewModel2.repository.clearAll();
                dialog.dismiss();
                fragment1.binding2.rootLayout.postDelayed(new DelayedAction(fragment1, 0), 500L);
                return;
            }
            // History reset. The progress bar is shown first on the UI thread. DelayedAction code
            // 1 then clears the data on a new thread and posts code 2 back to hide the bar and
            // show a toast.
            default: {
                dialog.dismiss();
                UserSettingsFragment fragment1 = fragment;
                fragment1.binding2.progressBar.setVisibility(View.VISIBLE);
                new Thread(new DelayedAction(fragment1, 1)).start();
            }
        }
    }
}
