/*
 * Closes the AlertDialog it was built with when clicked.
 */
package app.settings;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.mobaravip.ui.live.LiveFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Callers in this package pass 0 for the change-password cancel button, 1 and 2 for the cancel
     * buttons of the reset-app and reset-history confirmations, and 3 and 4 for the cancel buttons
     * of the two password-entry dialogs.
     */
    public final int action;

    public DismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every action only dismisses the dialog; some read a static field of their owner first.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            default:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 7:
                String[] mimeTypes = LiveFragment.liveMimeTypes;
                dialog.dismiss();
                break;
            case 8:
                String[] mimeTypes2 = LiveFragment.liveMimeTypes;
                dialog.dismiss();
                break;
            case 9:
                String[] mimeTypes3 = LiveFragment.liveMimeTypes;
                dialog.dismiss();
                break;
            case 10:
                String[] mimeTypes4 = LiveFragment.liveMimeTypes;
                dialog.dismiss();
                break;
        }
    }
}
