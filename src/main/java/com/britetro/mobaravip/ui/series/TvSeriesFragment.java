/*
 * TV series screen: inflates the TV layout and uses a leanback VerticalGridView as the poster
 * list, with its column count computed from the screen and cached for getColumnCount.
 */
package com.britetro.mobaravip.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

import utils.ScreenUtils;

public class TvSeriesFragment extends BaseSeriesFragment {
    public VerticalGridView seriesGrid;
    public int columns = 1;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_series_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        seriesGrid = view.findViewById(R.id.rv_series);
        columns     = ScreenUtils.calculateColumns(requireActivity(), true);
        // Must be set before super.onViewCreated, which attaches the adapter.
        seriesGrid.setNumColumns(columns);
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Returns the cached columns instead of asking the layout manager as the base does; it stays 1
     * until onViewCreated has run.
     */
    @Override
    public final int getColumnCount() {
        return columns;
    }


    @Override
    public final RecyclerView getSeriesRecycler() {
        return seriesGrid;
    }
}
