/*
 * Records which row was tapped in a category reorder dialog by storing its position as the owner
 * fragment's selected index: LiveFragment for kind 0, MoviesBaseFragment for kind 1,
 * BaseSeriesFragment otherwise. The adapter is then told to redraw; it was built with that same
 * fragment, so it can read the new index. The up and down move listeners start from this stored
 * index.
 */
package com.britetro.mobaravip.ui.live;

import android.view.View;
import android.widget.ArrayAdapter;

import com.britetro.mobaravip.ui.movies.MoviesBaseFragment;
import com.britetro.mobaravip.ui.series.BaseSeriesFragment;

import androidx.fragment.app.Fragment;

public final class ReorderItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment owner;
    public final ArrayAdapter adapter;

    public ReorderItemClickListener(Fragment owner, ArrayAdapter adapter, int kind) {
        this.kind = kind; this.owner = owner; this.adapter = adapter;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
        case 0:
            LiveFragment liveFragment = (LiveFragment) owner;
            CategoryReorderAdapter reorderAdapter = (CategoryReorderAdapter) adapter;
            // Only the index changes; the buffered order stays as it is until an up or down button
            // swaps items.
            liveFragment.lastPlayedChannelIndex = position;
            // Rebinding the visible rows lets them show the new selection.
            reorderAdapter.notifyDataSetChanged();
            return;
        case 1:
            MoviesBaseFragment moviesFragment = (MoviesBaseFragment) owner;
            CategoryReorderAdapter reorderAdapter2 = (CategoryReorderAdapter) adapter;
            moviesFragment.lastFocusedIndex = position;
            reorderAdapter2.notifyDataSetChanged();
            return;
        default:
            BaseSeriesFragment seriesFragment = (BaseSeriesFragment) owner;
            CategoryReorderAdapter reorderAdapter3 = (CategoryReorderAdapter) adapter;
            seriesFragment.focusedPosition = position;
            reorderAdapter3.notifyDataSetChanged();
            return;
        }
    }
}
