/*
 * Phone layout of the home screen. It inflates fragment_home_mobile, gives both the content list
 * and the side menu vertical linear layouts, and then lets the base class attach the section and
 * menu adapters. Both getters return the views found in onViewCreated, so they are null before it
 * runs.
 */
package com.britetro.mobaravip.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;

public class HomeMobileFragment extends BaseHomeFragment {
    /**
     * Both are filled in onViewCreated; a non-null navList makes the base class build the side
     * menu.
     */
    public RecyclerView listView, navList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.list_view);
        // requireContext throws IllegalStateException when the fragment is not attached, so setup
        // stops here in that case.
        requireContext();
        // Orientation 1 is vertical. The views must exist before super.onViewCreated, which attaches adapters
        // to them.
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), 1, false));

        navList = view.findViewById(R.id.nav_list);
        requireContext();
        navList.setLayoutManager(new LinearLayoutManager(navList.getContext(), 1, false));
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
