/*
 * Phone-style series screen: inflates the mobile layout, gives rv_series a GridLayoutManager with
 * a screen-based column count and a spacing decoration, then lets BaseSeriesFragment finish setup,
 * which reads the recycler back through getSeriesRecycler.
 */
package com.britetro.mobaravip.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

import util.GridSpacingItemDecoration;
import utils.ScreenUtils;

public class GridSeriesFragment extends BaseSeriesFragment {


    public RecyclerView seriesRecycler2;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_series_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        seriesRecycler2 = view.findViewById(R.id.rv_series);
        int spanCount = ScreenUtils.calculateColumns(requireActivity(), true);
        // Fails early when the fragment has no context
        requireContext();
        seriesRecycler2.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        // 8 dp converted to pixels, e.g. 16 px at density 2.0; the int cast drops any fraction.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);

        seriesRecycler2.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));
        // Called last because the base fragment attaches the adapter to the recycler configured
        // above.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getSeriesRecycler() {
        return seriesRecycler2;
    }
}
