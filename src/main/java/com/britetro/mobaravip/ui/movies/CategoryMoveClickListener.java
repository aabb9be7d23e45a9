/*
 * Moves the focused category one step within the fragment's categoryBuffer during reordering: mode
 * 0 moves it down and any other mode moves it up. Each move swaps adjacent entries and shifts
 * lastFocusedIndex with the item. It then refreshes the adapter and reselects the row so that
 * focus follows the moved category. categoryBuffer must be non-null when a button is clicked.
 */
package com.britetro.mobaravip.ui.movies;

import android.view.View;
import android.widget.ListView;

import com.britetro.mobaravip.ui.live.CategoryReorderAdapter;

import java.util.Collections;

public final class CategoryMoveClickListener implements View.OnClickListener {
    public final int mode;

    public final MoviesBaseFragment fragment;

    public final CategoryReorderAdapter adapter;

    public final ListView listView;

    public CategoryMoveClickListener(MoviesBaseFragment fragment, CategoryReorderAdapter adapter, ListView listView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // move down
            {
                MoviesBaseFragment fragment = this.fragment;
                // Stops at the last entry: with 5 entries, index 3 swaps with 4, while index 4
                // does nothing.
                if (fragment.lastFocusedIndex < fragment.categoryBuffer.size() - 1) {
                    Collections.swap(fragment.categoryBuffer, fragment.lastFocusedIndex, fragment.lastFocusedIndex + 1);
                    fragment.lastFocusedIndex++;
                    // The adapter is expected to show categoryBuffer, so notifying it redraws the
                    // swapped rows.
                    adapter.notifyDataSetChanged();
                    listView.setSelection(fragment.lastFocusedIndex);
                }
                return;
            }
            default: // move up
            {
                MoviesBaseFragment fragment = this.fragment;
                // At index 0 there is nothing above, so the click does nothing.
                if (fragment.lastFocusedIndex > 0) {
                    Collections.swap(fragment.categoryBuffer, fragment.lastFocusedIndex, fragment.lastFocusedIndex - 1);
                    fragment.lastFocusedIndex--;
                    adapter.notifyDataSetChanged();
                    listView.setSelection(fragment.lastFocusedIndex);
                }
            }
        }
    }
}
