/*
 * TV layout of the home screen: both the sections list and the side menu are leanback
 * VerticalGridViews, each set to one column, after which the base class attaches adapters and
 * starts observing data.
 */
package com.britetro.mobaravip.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

public class HomeTvFragment extends BaseHomeFragment {
    public VerticalGridView listView, navList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.list_view);
        listView.setNumColumns(1);

        navList = view.findViewById(R.id.nav_list);
        navList.setNumColumns(1);
        // Must run after both grids are found, since the base class reaches them through
        // getListView and getNavList to attach adapters.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getListView() {
        return listView;
    }

    @Override
    public final RecyclerView getNavList() {
        return navList;
    }
}
