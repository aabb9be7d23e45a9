/*
 * Compares the typed password with the lock password stored in the live view model's repository
 * preferences and, on a match, opens the protected category given at construction. The dialog is
 * dismissed in both outcomes.
 */
package com.britetro.mobaravip.ui.live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.utils.NativeConfig;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final LiveFragment fragment;
    public final EditText passwordField;
    public final int position;
    public final LiveCategory category;
    public final AlertDialog dialog;

    public PasswordConfirmClickListener(LiveFragment fragment, EditText passwordField,
                                        int position, LiveCategory category, AlertDialog dialog) {
        this.fragment = fragment; this.passwordField = passwordField;
        this.position = position; this.category = category; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LiveFragment liveFragment = fragment;
        String enteredPassword = passwordField.getText().toString();
        String savedPassword = liveFragment.liveViewModel.repository.preferences.getLockPassword();
        // Empty input is rejected before comparing; a mismatch only shows a toast and leaves the
        // category selection as it was.
        if (enteredPassword.isEmpty() || !enteredPassword.equals(savedPassword)) {
            liveFragment.showToast(liveFragment.getString(R.string.wrong_password, new Object[]{NativeConfig.getInstance().getApplicationLockPassword()}));
        } else {
            liveFragment.categoryListPosition = position;
            // The opened category starts at its first channel: position 0 is stored, its streams
            // are loaded by id, and the channel list gets focus on row 0.
            liveFragment.channelListPosition = 0;
            liveFragment.loadStreamsForCategory(category.getId());
            liveFragment.channelList.requestFocus();
            liveFragment.channelList.setSelection(0);
        }
        dialog.dismiss();
    }
}
