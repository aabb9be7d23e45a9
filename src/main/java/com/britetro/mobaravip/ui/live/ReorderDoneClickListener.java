/*
 * Ends the live category reorder dialog: kind 0 saves the order held in
 * LiveFragment.pendingStreams, and any other kind discards it. Both close the dialog and clear the
 * buffer and the selected index, so a later dialog starts fresh.
 */
package com.britetro.mobaravip.ui.live;

import android.app.AlertDialog;
import android.view.View;

import com.britetro.mobaravip.data.model.LiveCategory;

import java.util.ArrayList;

public final class ReorderDoneClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveFragment fragment;
    public final AlertDialog dialog;

    public ReorderDoneClickListener(LiveFragment fragment, AlertDialog dialog, int kind) {
        this.kind = kind; this.fragment = fragment; this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            LiveFragment liveFragment = fragment;
            dialog.dismiss();
            ArrayList<LiveCategory> list = liveFragment.pendingStreams;
            // Stored order positions start at 1
            for (int i = 0; i < list.size(); i++) {
                // Each category is written separately under "item_group_live_category"; for [A, B,
                // C] the calls store A as "1", B as "2" and C as "3".
                liveFragment.liveViewModel.repository.updateOrder(list.get(i).getId(), "item_group_live_category", String.valueOf(i + 1));
            }
            // Categories are reloaded only after every order value has been written.
            liveFragment.liveViewModel.loadSavedCategories();
            int selected = liveFragment.lastPlayedChannelIndex;
            // The selected row becomes the category position only when it lies inside the list; -1
            // leaves the position unchanged.
            if (selected >= 0 && selected < list.size()) {
                liveFragment.categoryListPosition = liveFragment.lastPlayedChannelIndex;
            }
            liveFragment.pendingStreams = null;
            liveFragment.lastPlayedChannelIndex = -1;
            return;
        default:
            liveFragment = fragment;
            dialog.dismiss();
            liveFragment.pendingStreams = null;
            liveFragment.lastPlayedChannelIndex = -1;
            return;
        }
    }
}
