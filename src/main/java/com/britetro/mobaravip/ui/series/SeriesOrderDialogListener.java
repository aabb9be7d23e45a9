/*
 * Closes the reorder dialog and either saves the fragment's pendingList (kind 0) or discards it
 * (any other kind). Saving writes each category's 1-based position as its item order and refreshes
 * categories through fetchCategories. It also keeps the focused entry as lastMovedPosition so
 * SeriesDataCallback can reselect it. Both branches then clear pendingList and reset
 * focusedPosition to -1.
 */
package com.britetro.mobaravip.ui.series;

import android.app.AlertDialog;
import android.view.View;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.data.model.SeriesCategory;

public final class SeriesOrderDialogListener implements View.OnClickListener {
    public final int kind;
    public final BaseSeriesFragment fragment;
    public final AlertDialog dialog;

    public SeriesOrderDialogListener(BaseSeriesFragment fragment, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.dialog.dismiss();
                int index = 0;
                BaseSeriesFragment fragment = this.fragment;
                // Positions are 1-based and counted before the reserved check, so reserved ids
                // still use up a number. Example: for [-1, A, B], A is stored as 2 and B as 3.
                while (index < fragment.pendingList.size()) {
                    BaseViewModel viewModel = fragment.viewModel;
                    String catId = ((SeriesCategory) fragment.pendingList.get(index)).getCatId();
                    ++index;
                    String order = String.valueOf(index);
                    // Reserved category ids are skipped
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        viewModel.repository.setItemOrder(catId, "item_group_series_category", order);
                    }
                }

                fragment.viewModel.fetchCategories();
                // This check must run before pendingList is cleared below, because it needs the
                // list's size.
                if (fragment.focusedPosition >= 0 && fragment.focusedPosition < fragment.pendingList.size()) {
                    fragment.lastMovedPosition = fragment.focusedPosition;
                }

                // Clearing the list and resetting focusedPosition ends the reorder session for the
                // move listeners.
                fragment.pendingList = null;
                fragment.focusedPosition = -1;
                return;
            }
            default: {
                this.dialog.dismiss();
                BaseSeriesFragment fragment = this.fragment;
                fragment.pendingList = null;
                fragment.focusedPosition = -1;
                return;
            }
        }
    }
}
