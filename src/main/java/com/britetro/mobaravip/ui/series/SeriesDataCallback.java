/*
 * Reacts to two kinds of event from the series screen: a sort choice picked in a dialog, and
 * LiveData emissions of series or category lists. A sort choice updates the fragment's label and
 * the view model's sort mode, then republishes a re-sorted copy of seriesList. Kinds 1 and 2 fill
 * the poster adapter with a series list and show the selected category's name. Any other kind
 * fills the category adapter and restores the selection after a reorder, using the fragment's
 * movedCatId or lastMovedPosition.
 */
package com.britetro.mobaravip.ui.series;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.browse.ChannelListAdapter;
import app.browse.PosterAdapter;

import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.movies.CategoryItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util.OnPositionSelectedListener;

public final class SeriesDataCallback implements OnPositionSelectedListener, Observer<Object> {
    public final int kind;
    public final BaseSeriesFragment fragment;

    public SeriesDataCallback(BaseSeriesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        BaseSeriesFragment fragment = this.fragment;
        fragment.sortMode = position;
        fragment.sortLabel.setText(fragment.sortOptions[position]);
        SeriesViewModel viewModel = fragment.viewModel;
        viewModel.sortMode = position;
        // With no series loaded nothing is posted, but the new mode still governs later calls to
        // sortSeries through viewModel.sortMode.
        if (!viewModel.seriesList.isEmpty()) {
            MutableLiveData liveData = viewModel.seriesLiveData;
            // A copy is sorted, so seriesList itself keeps its order.
            ArrayList sorted = new ArrayList<>(viewModel.seriesList);
            viewModel.sortSeries(sorted);
            liveData.setValue(sorted);
        }
    }

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        switch (this.kind) {
            // Kinds 1 and 2 behave identically.
            case 1: {
                BaseSeriesFragment fragment = this.fragment;
                PosterAdapter adapter = fragment.seriesAdapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                // selectedCategory must be set before a series list arrives; otherwise getCatName
                // throws NullPointerException.
                String catName = fragment.selectedCategory.getCatName();
                TextView categoryNameView = fragment.categoryNameView;
                if (categoryNameView != null) {
                    categoryNameView.setText(catName);
                    // 0 is View.VISIBLE.
                    fragment.categoryNameView.setVisibility(0);
                }
                // A null or empty list leaves scroll position and focus where they were.
                if (list != null && list.size() > 0) {
                    fragment.seriesRecycler.scrollToPosition(0);
                    fragment.seriesRecycler.requestFocus();
                }
                return;
            }
            case 2: {
                BaseSeriesFragment fragment = this.fragment;
                PosterAdapter adapter = fragment.seriesAdapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                String catName = fragment.selectedCategory.getCatName();
                TextView categoryNameView = fragment.categoryNameView;
                if (categoryNameView != null) {
                    categoryNameView.setText(catName);
                    fragment.categoryNameView.setVisibility(0);
                }
                if (list != null && list.size() > 0) {
                    fragment.seriesRecycler.scrollToPosition(0);
                    fragment.seriesRecycler.requestFocus();
                }
                return;
            }
            default: {
                // Null or empty category lists are ignored, so the adapter keeps its previous
                // items.
                if (list != null && !list.isEmpty()) {
                    BaseSeriesFragment fragment = this.fragment;
                    ChannelListAdapter adapter = fragment.categoryAdapter;
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                    // A new click listener is set on every non-empty emission.
                    fragment.packageList.setOnItemClickListener(new CategoryItemClickListener(1, fragment));
                    // After a move, the moved category is found by id in the new list. Example: if
                    // it now sits at index 5, row 5 is selected, stored as lastMovedPosition, and
                    // movedCatId is cleared. If the id is absent, nothing is selected and
                    // movedCatId stays set.
                    if (fragment.movedCatId != null) {
                        for (int index = 0; index < list.size(); ++index) {
                            if (((SeriesCategory) list.get(index)).getCatId().equals(fragment.movedCatId)) {
                                fragment.lastMovedPosition = index;
                                fragment.packageList.setSelection(index);
                                fragment.movedCatId = null;
                                return;
                            }
                        }
                        return;
                    }
                    // Without a pending id, the remembered position is reselected only when it
                    // still fits the list; -1 or an index past the end is skipped.
                    int position = fragment.lastMovedPosition;
                    if (position >= 0 && position < list.size()) {
                        fragment.packageList.setSelection(fragment.lastMovedPosition);
                    }
                }
                return;
            }
        }
    }
}
