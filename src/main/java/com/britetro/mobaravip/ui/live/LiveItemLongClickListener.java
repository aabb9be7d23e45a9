/*
 * Handles long presses on a LiveFragment's lists: kind 0 toggles a channel's favourite mark and
 * any other kind opens an options dialog for a category. The favourite toggle reads the current
 * state from the repository database, writes the opposite through the view model, and copies it to
 * the in-memory channel so the list redraws without a reload. The category dialog offers lock or
 * unlock, move and cancel, and each button gets its own listener bound to the dialog.
 */
package com.britetro.mobaravip.ui.live;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import app.browse.ChannelListAdapter;
import app.settings.DismissClickListener;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;

import java.util.List;

public final class LiveItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;
    public final LiveFragment fragment;

    public LiveItemLongClickListener (LiveFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int i, long id) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                LiveFragment f = fragment;
                LiveStream channel = f.channelAdapter.getLiveStream(i);
                // The direction comes from the stored record rather than from the channel object,
                // so a press always writes the opposite of what the database holds.
                if (f.liveViewModel.repository.database.isFavourite(channel.getChannelId().toString(), "item_group_live_stream", "item_type_favourite")) {
                    f.liveViewModel.observeItemSettings(channel.getChannelId().toString(), "item_group_live_stream", "item_type_favourite", "item_action_false");
                    ChannelListAdapter adapter = f.channelAdapter;
                    List items = adapter.items;
                    // With no items in the adapter, the in-memory flag and the redraw are skipped,
                    // but the stored setting is still written.
                    if (items != null && !items.isEmpty()) {
                        channel.setIsFavorite(0);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    f.liveViewModel.observeItemSettings(channel.getChannelId().toString(), "item_group_live_stream", "item_type_favourite", "item_action_true");
                    ChannelListAdapter adapter = f.channelAdapter;
                    List items = adapter.items;
                    if (items != null && !items.isEmpty()) {
                        channel.setIsFavorite(1);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning true consumes the long press, so the list view does not also deliver
                // it as an ordinary item click.
                return true;
            }
            default: {
                LiveFragment f = fragment;
                LiveCategory category = f.categoryAdapter.getLiveCategory(i);
                // Categories with id -1 or -2 get only a toast and no dialog, and the long press
                // still counts as handled.
                if ("-1".equals(category.getId()) || "-2".equals(category.getId())) {
                    f.showToast(f.getString(R.string.category_cannot_be_moved_or_locked));
                    return true;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(f.requireActivity());
                View dialogView = f.getLayoutInflater().inflate(
                        R.layout.category_options_dialog,
                        null
                );

                Button lockButton = dialogView.findViewById(R.id.button_lock);
                Button moveButton = dialogView.findViewById(R.id.button_move);
                Button cancelButton = dialogView.findViewById(R.id.button_cancel);

                // Change lock button text based on current lock state
                boolean isLocked = f.liveViewModel.isItemLocked(category.getId(), "item_group_live_category");
                lockButton.setText(isLocked ? R.string.remove_lock : R.string.add_lock);

                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                // Lock/Unlock category
                lockButton.setOnClickListener(new LockCategoryClickListener(f, dialog, isLocked, category, 0));

                // Move category
                moveButton.setOnClickListener(new MoveCategoryClickListener(f, dialog, i, 0));

                // Cancel
                cancelButton.setOnClickListener(new DismissClickListener(dialog, 7));

                return true;
            }
        }
    }
}
