/*
 * Moves the selected category one row up (kind 0) or down (any other kind) in
 * LiveFragment.pendingStreams, the buffer the reorder dialog shows. The item and the stored index
 * move together, so the same category stays selected. The adapter then redraws and the list
 * scrolls to the new row.
 */
package com.britetro.mobaravip.ui.live;

import android.view.View;
import android.widget.ListView;

import java.util.Collections;

public final class ReorderMoveClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveFragment fragment;
    public final CategoryReorderAdapter adapter;
    public final ListView listView;

    public ReorderMoveClickListener(LiveFragment fragment, CategoryReorderAdapter adapter,
                                    ListView listView, int kind) {
        this.kind = kind; this.fragment = fragment; this.adapter = adapter; this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0:
            LiveFragment liveFragment = fragment;
            int pos = liveFragment.lastPlayedChannelIndex;
            if (pos > 2) {
                // Swaps with the row above, then decrements the index so it still points at the
                // moved category.
                Collections.swap(liveFragment.pendingStreams, pos, pos - 1);
                liveFragment.lastPlayedChannelIndex--;
                adapter.notifyDataSetChanged();
                ListView target = listView;
                target.setSelection(liveFragment.lastPlayedChannelIndex);
            }
            return;
        default:
            LiveFragment liveFragment2 = fragment;
            int pos2 = liveFragment2.lastPlayedChannelIndex;
            // The last row cannot move down; with five items, index 3 swaps with 4 and becomes 4,
            // and at index 4 the click does nothing.
            if (pos2 < liveFragment2.pendingStreams.size() - 1) {
                Collections.swap(liveFragment2.pendingStreams, pos2, pos2 + 1);
                liveFragment2.lastPlayedChannelIndex++;
                adapter.notifyDataSetChanged();
                listView.setSelection(liveFragment2.lastPlayedChannelIndex);
            }
            return;
        }
    }
}
