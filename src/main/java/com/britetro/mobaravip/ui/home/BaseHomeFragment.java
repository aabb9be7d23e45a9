/*
 * Shared home screen for the phone and TV layouts. It attaches one ConcatAdapter to the subclass's
 * list and fills an optional side menu. It turns three activity-scoped HomeViewModel streams
 * (latest movies, latest series, watch history) into row sections. Each non-empty emission builds
 * a new HomeAdapter and calls updateSections, which keeps the rows in movie, series, history order
 * whatever order the data arrives in. Poster taps come back through the three click interfaces,
 * which look the item up in the matching PosterAdapter and open a detail screen with a shared
 * poster transition.
 */
package com.britetro.mobaravip.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.leanback.widget.a1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MenuItem;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;



import java.util.Collections;

import app.browse.HistoryClickListener;
import app.browse.HomeAdapter;
import app.browse.MenuAdapter;
import app.browse.MovieClickListener;
import app.browse.PosterAdapter;
import app.browse.SeriesClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public abstract class BaseHomeFragment extends Fragment
        implements MovieClickListener, SeriesClickListener, HistoryClickListener {
    public HomeViewModel viewModel;
    public ConcatAdapter concatAdapter;
    /**
     * Row adapters for movies, series and history; each stays null until its stream first emits a
     * non-empty list, and null sections are left out of concatAdapter.
     */
    public HomeAdapter firstSection, secondSection, thirdSection;
    /**
     * Inner poster rows, created once per view and handed to every new HomeAdapter; the click
     * handlers read items from these, so a position must index the row the tap came from.
     */
    public PosterAdapter movieAdapter, seriesAdapter, historyAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // activity-scoped view model, stored under the default provider key
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        // Each poster row is given this fragment typed as the one listener interface that matches
        // the row's content.
        movieAdapter = new PosterAdapter(requireContext(), (MovieClickListener) this);
        seriesAdapter = new PosterAdapter(requireContext(), (SeriesClickListener) this);
        historyAdapter = new PosterAdapter(requireContext(), (HistoryClickListener) this);

        concatAdapter = new ConcatAdapter();
        // Attached while empty; sections are added later by updateSections as data arrives.
        getListView().setAdapter(concatAdapter);

        RecyclerView navList = getNavList();
        // The base getNavList returns null, so layouts without a side menu skip building it.
        if (navList != null) {
            Context context = requireContext();
            MenuAdapter menuAdapter = new MenuAdapter();
            menuAdapter.context = context;
            menuAdapter.homeFragment = this;
            menuAdapter.layoutResId = R.layout.sidebar_nav_item;
            // Menu order is fixed: live, movies, shows, favourites, continue watching, refresh,
            // settings; labels come from string resources and each entry carries its MenuType.
            ArrayList<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem(context.getString(R.string.live), R.drawable.tv, MenuItem.MenuType.LIVE));
            items.add(new MenuItem(context.getString(R.string.movies), R.drawable.movies, MenuItem.MenuType.MOVIES));
            items.add(new MenuItem(context.getString(R.string.shows), R.drawable.series, MenuItem.MenuType.SERIES));
            items.add(new MenuItem(context.getString(R.string.favourites), R.drawable.favorite, MenuItem.MenuType.FAVOURITES));
            items.add(new MenuItem(context.getString(R.string.continue_watching), R.drawable.my_list, MenuItem.MenuType.CONTINUE_WATCHING));
            items.add(new MenuItem(context.getString(R.string.refresh), R.drawable.sync_white, MenuItem.MenuType.REFRESH));
            items.add(new MenuItem(context.getString(R.string.settings), R.drawable.user_settings, MenuItem.MenuType.SETTINGS));
            menuAdapter.items = items;
            navList.setAdapter(menuAdapter);
        }

        viewModel.latestMovies.observe(getViewLifecycleOwner(), data -> {
            // Null or empty lists are ignored, so an earlier section stays on screen instead of
            // being cleared.
            if (data != null && !data.isEmpty()) {
                // The row listener receives the view first and the position second; the lambda
                // swaps them to fit onMovieClick.
                firstSection = new HomeAdapter(requireContext(), movieAdapter, (v, p) -> onMovieClick(p, v), data);
                updateSections();
            }
        });

        viewModel.latestSeries.observe(getViewLifecycleOwner(), data -> {
            if (data != null && !data.isEmpty()) {
                secondSection = new HomeAdapter(requireContext(), seriesAdapter, (v, p) -> onSeriesClick(p, v), data);
                updateSections();
            }
        });

        viewModel.watchHistory.observe(getViewLifecycleOwner(), data -> {
            if (data != null && !data.isEmpty()) {
                thirdSection = new HomeAdapter(requireContext(), historyAdapter, (v, p) -> onHistoryClick(p, v), data);
                updateSections();
            }
        });
    }

    /**
     * Builds the wanted list in fixed order, and only when it differs from the current adapters by
     * List.equals does it remove every adapter and re-add the target. Example: series arrive
     * first, giving [second]; movies arrive next, the target becomes [first, second], the lists
     * differ, so both are re-added with movies on top.
     */
    public final void updateSections() {
        List<HomeAdapter> target = new ArrayList<>();
        if (firstSection != null) target.add(firstSection);
        if (secondSection != null) target.add(secondSection);
        if (thirdSection != null) target.add(thirdSection);

        List current = concatAdapter.getAdapters();

        if (!current.equals(target)) {
            // Iterates a copy because each pass removes an adapter from the live list.
            for (Object item : new ArrayList<>(current)) {
                concatAdapter.removeAdapter((RecyclerView.Adapter) item);
            }
            for (HomeAdapter section : target) {
                concatAdapter.addAdapter(section);
            }
        }
    }

    @Override
    public final void onMovieClick(int position, View view) {
        // Position indexes movieAdapter.items; the cast fails if that list holds anything other
        // than Movie.
        Movie movie = (Movie) movieAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());

        // Pairs the tapped card's poster view with the shared transition name so the detail screen
        // can animate from it.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)
        );
        startActivity(intent, options.toBundle());
    }

    @Override
    public final void onSeriesClick(int position, View view) {
        Series series = (Series) seriesAdapter.items.get(position);
        Intent intent = new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)
        );
        startActivity(intent, options.toBundle());
    }

    @Override
    public final void onHistoryClick(int position, View view) {
        WatchHistory history = (WatchHistory) historyAdapter.items.get(position);

        Intent intent;
        // Only this exact content type string opens the movie screen; every other value opens the
        // series screen, and a null content type would throw here.
        if (history.getContentType().equals("item_group_movie_stream")) {
            intent = new Intent(requireContext(), MovieInfoActivity.class);
        } else {
            intent = new Intent(requireContext(), SeriesInfoActivity.class);
        }
        // Both detail screens get the same "id" extra, filled here from the watched item's content
        // id.
        intent.putExtra("id", history.getContentId());

        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)
        );
        startActivity(intent, options.toBundle());
    }

    @Override
    public final void onHistoryRemove(int position) {
    }

    /**
     * Subclasses must return a list that already has a layout manager when the base onViewCreated
     * runs.
     */
    public abstract RecyclerView getListView();

    public RecyclerView getNavList() {
        return null;
    }
}
