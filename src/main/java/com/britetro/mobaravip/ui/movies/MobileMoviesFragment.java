/*
 * Phone layout of the movie browser: inflates the mobile layout and gives the base fragment a
 * RecyclerView laid out as a grid with even spacing.
 */
package com.britetro.mobaravip.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

import screen.ScreenUtils;
import util.GridSpacingItemDecoration;

public class MobileMoviesFragment extends MoviesBaseFragment {

    public RecyclerView moviesRecyclerView2;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_movies_mobile, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // This must be assigned before super.onViewCreated, because the base class calls
        // getRecyclerView there and attaches the adapter to the result.
        moviesRecyclerView2 = view.findViewById(R.id.rv_movies);

        // The same column count feeds both the layout manager and the spacing decoration, so the
        // gaps line up with the columns.
        int cols = ScreenUtils.getColumnCount(requireActivity(), true);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), cols);
        moviesRecyclerView2.setLayoutManager(layoutManager);

        // Converts 6 dp to pixels and truncates the result: density 2.0 gives 12, and 1.5 gives 9.
        int spacing = (int) (6 * getResources().getDisplayMetrics().density);
        moviesRecyclerView2.addItemDecoration(new GridSpacingItemDecoration(cols, spacing));

        super.onViewCreated(view, bundle);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return moviesRecyclerView2;

    }
}
