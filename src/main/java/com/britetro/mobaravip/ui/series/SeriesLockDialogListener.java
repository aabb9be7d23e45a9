/*
 * Handles a click in a password dialog tied to one series category. Both kinds compare the typed
 * text with the parental password from the preferences helper. On a match, kind 0 unlocks the
 * category and any other kind loads the category's series through loadSeriesForCategory. A wrong
 * or empty entry shows a toast, and the dialog is dismissed in every case.
 */
package com.britetro.mobaravip.ui.series;

import app.util.Toasts;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.browse.ChannelListAdapter;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.utils.NativeConfig;

import java.util.List;

public final class SeriesLockDialogListener implements View.OnClickListener {
    public final int kind;
    public final BaseSeriesFragment fragment;
    public final EditText input;
    public final SeriesCategory category;
    public final AlertDialog dialog;

    public SeriesLockDialogListener(BaseSeriesFragment fragment, EditText input, SeriesCategory category, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.input = input;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseSeriesFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String enteredPassword = this.input.getText().toString();
                String savedPassword = fragment.viewModel.repository.prefsHelper.getParentalPassword();
                // An empty entry is rejected even if the stored password is empty, and equals also
                // fails when the stored password is null.
                if (!enteredPassword.isEmpty() && enteredPassword.equals(savedPassword)) {
                    BaseViewModel viewModel = fragment.viewModel;
                    String catId = this.category.getCatId();
                    // Reserved category ids are skipped
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        // The unlock is stored as item_action_false for the lock type of this
                        // category in the series category group.
                        viewModel.observeItemSettings(catId, "item_group_series_category", "item_type_lock", "item_action_false");
                    }
                    ChannelListAdapter adapter = fragment.categoryAdapter;
                    List items = adapter.items;
                    // The category object is marked unlocked and the list redrawn only when the
                    // adapter holds items; reserved ids are unlocked in memory too, though nothing
                    // is stored for them.
                    if (items != null && !items.isEmpty()) {
                        this.category.setLocked(Boolean.FALSE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    String message = fragment.getString(R.string.wrong_password,
                            new Object[]{NativeConfig.getInstance().getApplicationLockPassword()});
                    Toasts.show(fragment.requireContext(), message);
                }
                // Dismissing after both outcomes means a wrong entry also closes the dialog.
                this.dialog.dismiss();
                return;
            }
            default: {
                String enteredPassword = this.input.getText().toString();
                String savedPassword = fragment.viewModel.repository.prefsHelper.getParentalPassword();
                if (!enteredPassword.isEmpty() && enteredPassword.equals(savedPassword)) {
                    // The load goes through loadSeriesForCategory, which clears pendingCategoryId
                    // and picks its own data source.
                    fragment.viewModel.loadSeriesForCategory(this.category.getCatId());
                } else {
                    String message = fragment.getString(R.string.wrong_password,
                            new Object[]{NativeConfig.getInstance().getApplicationLockPassword()});
                    Toasts.show(fragment.requireContext(), message);
                }

                this.dialog.dismiss();
                return;
            }
        }
    }
}
