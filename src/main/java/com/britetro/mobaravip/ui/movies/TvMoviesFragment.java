/*
 * TV layout of the movie browser, using a leanback VerticalGridView as the poster list with a
 * column count taken from ScreenUtils.
 */
package com.britetro.mobaravip.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

import screen.ScreenUtils;

public class TvMoviesFragment extends MoviesBaseFragment {

    public VerticalGridView gridView;
    /**
     * Starts at 1, is replaced in onViewCreated, and is what getSpanCount reports.
     */
    public int columnCount = 1;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_movies_tv, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        // Assigned before super.onViewCreated, which fetches it through getRecyclerView.
        gridView = view.findViewById(R.id.rv_movies);

        columnCount = ScreenUtils.getColumnCount(requireActivity(), true);
        gridView.setNumColumns(columnCount);

        super.onViewCreated(view, bundle);
    }

    @Override
    public final int getSpanCount() {
        return columnCount;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return gridView;
    }
}
