/*
 * Moves the focused category one step up (kind 0) or down (any other kind) inside the fragment's
 * pendingList. The reorder adapter is redrawn after each swap, and focusedPosition and the list
 * selection stay on the moved entry. Nothing is saved here; SeriesOrderDialogListener later writes
 * or discards pendingList.
 */
package com.britetro.mobaravip.ui.series;

import android.view.View;
import android.widget.ListView;

import com.britetro.mobaravip.ui.live.CategoryReorderAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class SeriesMoveClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseSeriesFragment fragment;
    public final CategoryReorderAdapter adapter;
    public final ListView listView;

    public SeriesMoveClickListener(BaseSeriesFragment fragment, CategoryReorderAdapter adapter, ListView listView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BaseSeriesFragment fragment = this.fragment;
                int position = fragment.focusedPosition;
                // Index 0 cannot move up. Example: focusedPosition 2 swaps entries 2 and 1 and
                // becomes 1.
                if (position > 0) {
                    Collections.swap(fragment.pendingList, position, position - 1);
                    --fragment.focusedPosition;
                    this.adapter.notifyDataSetChanged();
                    ListView listView = this.listView;
                    // The selection follows the moved entry, so repeated clicks keep moving the
                    // same category.
                    listView.setSelection(fragment.focusedPosition);
                }
                return;
            }
            default: {
                BaseSeriesFragment fragment = this.fragment;
                // The last index cannot move down; with 4 entries, positions 0 to 2 can move and 3
                // stays. focusedPosition must be a valid index into pendingList.
                if (fragment.focusedPosition < fragment.pendingList.size() - 1) {
                    ArrayList list = fragment.pendingList;
                    int position = fragment.focusedPosition;
                    Collections.swap(list, position, position + 1);
                    ++fragment.focusedPosition;
                    this.adapter.notifyDataSetChanged();
                    ListView listView = this.listView;
                    listView.setSelection(fragment.focusedPosition);
                }
                return;
            }
        }
    }
}
