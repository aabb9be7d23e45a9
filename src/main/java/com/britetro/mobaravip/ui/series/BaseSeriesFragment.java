/*
 * Base fragment for the series browse screen. On view creation it binds the search box, sort
 * button, category list and poster grid to a SeriesViewModel shared with the host activity, then
 * observes the view model's category LiveData. Subclasses supply the poster RecyclerView through
 * getSeriesRecycler and must configure it before calling super.onViewCreated. Picking a category
 * goes through loadCategory, which sends the two reserved ids to DAO streams and any other id to
 * fetchSeriesByCategory; results come back through the view model's LiveData. The move-state
 * fields track a category drag that saveCategoryOrder either writes to the repository or discards
 * by refetching.
 */
package com.britetro.mobaravip.ui.series;

import errors.ExceptionHelper;
import io.reactivex.rxjava3.core.Flowable;
import observers.CallbackObserver;
import app.util.Toasts;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.ViewModelProvider;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.SeriesCategory;
import com.britetro.mobaravip.ui.movies.CategoryLongClickListener;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;

import app.browse.ChannelListAdapter;
import app.browse.PosterAdapter;
import app.browse.SeriesClickListener;

import listeners.QueryTextHandler;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with PosterAdapter as its click listener, so a tap on a poster arrives in
 * onSeriesClick.
 */
public abstract class BaseSeriesFragment extends Fragment
        implements SeriesClickListener {

    public ArrayList pendingList;

    // ── ViewModel ────────────────────────────────────────────────
    public SeriesViewModel viewModel;

    // ── UI ───────────────────────────────────────────────────────
    public PosterAdapter     seriesAdapter;
    public ChannelListAdapter categoryAdapter;
    public ListView     packageList;
    public RecyclerView seriesRecycler;
    public SearchView           searchView;
    public TextView             categoryNameView;
    public View                 sortButton;
    public TextView             sortLabel;

    // ── State ─────────────────────────────────────────────────────
    public SeriesCategory selectedCategory;
    /**
     * Index into sortOptions, starting at 1 ("Added"); onViewCreated copies it into the view
     * model, so a new fragment resets the shared sort mode.
     */
    public int                  sortMode       = 1;
    public final String[]       sortOptions    = {"Default", "Added", "A - Z", "Z - A"};

    // ── Move state ────────────────────────────────────────────────
    public final Handler handler = new Handler();
    /**
     * Category position last chosen, either by a save or by the first category load in
     * SeriesResultConsumer.
     */
    public int lastMovedPosition  = 0;
    public boolean moving         = false;
    /**
     * Position of the category being moved, or -1 when nothing is pending; saveCategoryOrder reads
     * it once and resets it.
     */
    public int pendingMovePosition = -1;
    /**
     * Id of the category found at the pending position when the order was saved.
     */
    public String movedCatId      = null;
    public int focusedPosition    = -1;

    /**
     * True for the two reserved ids "-1" and "-2", which loadCategory serves from DAO streams and
     * saveCategoryOrder never renumbers; c must not be null, though a null id just gives false.
     */
    public static boolean isReservedCategory(SeriesCategory c) {
        return "-1".equals(c.getCatId())
                || "-2".equals(c.getCatId());
    }

    // ─────────────────────────────────────────────────────────────
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity-scoped view model
        viewModel = new ViewModelProvider(requireActivity()).get(SeriesViewModel.class);

        packageList    = view.findViewById(R.id.rv_packages);
        // Taken from the subclass, which must have assigned its recycler before calling super.onViewCreated.
        seriesRecycler = getSeriesRecycler();
        searchView     = view.findViewById(R.id.search_view);
        categoryNameView = view.findViewById(R.id.tv_category_name);
        sortButton     = view.findViewById(R.id.btn_sort);
        sortLabel      = view.findViewById(R.id.sort_label);

        // ── SearchView styling ────────────────────────────────────
        EditText searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEdit.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchEdit.setOnClickListener(new SeriesToolbarClickListener(this, 2));
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);

        // Keeps the search field expanded, while clearFocus stops it from taking focus and raising
        // the keyboard when the screen opens.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new QueryTextHandler(5, this));

        // ── Sort button ───────────────────────────────────────────
        sortLabel.setText(sortOptions[sortMode]);
        // The fragment's sort mode is written into the shared view model before any sort, so
        // sortSeries uses it.
        SeriesViewModel model = viewModel;
        model.sortMode = sortMode;
        // Re-sort the series already loaded with the current mode
        if (!model.seriesList.isEmpty()) {
            // Sorts a copy, leaving model.seriesList in its loaded order so later sorts start from
            // the same base.
            ArrayList sorted = new ArrayList<>(model.seriesList);
            model.sortSeries(sorted);
            model.seriesLiveData.setValue(sorted);
        }
        sortButton.setOnClickListener(new SeriesToolbarClickListener(this, 3));

        // ── Category adapter ──────────────────────────────────────
        Context context = requireContext();
        // Kept in a field so SeriesResultConsumer can read its items and preselect a category once
        // categories load.
        ChannelListAdapter categoryAdapter = new ChannelListAdapter(2);
        categoryAdapter.context = context;
        this.categoryAdapter = categoryAdapter;
        packageList.setAdapter(categoryAdapter);

        // ── Series adapter ────────────────────────────────────────
        seriesAdapter = new PosterAdapter(requireContext(), this);
        // getSeriesRecycler must return a non-null view by now, or setAdapter throws a
        // NullPointerException.
        seriesRecycler.setAdapter(seriesAdapter);

        packageList.setOnItemLongClickListener(new CategoryLongClickListener(1, this));

        // ── Observe live data ─────────────────────────────────────
        viewModel.categoriesLiveData.observe(getViewLifecycleOwner(), new SeriesDataCallback(this, 3));
    }

    // ── Category order save/cancel ────────────────────────────────
    public final void saveCategoryOrder(boolean save) {
        // Move state is cleared first, so a second call finds position -1 and takes the cancel
        // path.
        moving = false;
        int position = pendingMovePosition;
        pendingMovePosition = -1;
        // Only a save with a real pending position commits; a save with no pending move falls
        // through to the cancel branch and refetches.
        if (save && position >= 0) {

            List<SeriesCategory> updated = categoryAdapter.getItemList();

            // An empty or missing adapter list returns here with no toast and no refetch.
            if (updated == null || updated.isEmpty()) return;

            // Remember which category was moved
            if (position < updated.size()) movedCatId = updated.get(position).getCatId();

            for (int i = 0; i < updated.size(); i++) {
                SeriesCategory sc = updated.get(i);
                String catId = sc.getCatId();
                // Reserved categories keep their place
                if (!"-1".equals(catId) && !"-2".equals(catId)) {
                    // Order values are 1-based list indexes that also count the skipped reserved
                    // entries: with reserved categories at 0 and 1, the first normal category at
                    // index 2 gets "3".
                    viewModel.repository.updateItemOrder(
                            catId, "item_group_series_category", String.valueOf(i + 1));
                }
            }

            // The follow-up step runs 800 ms later on this handler, after all order writes have
            // been issued.
            handler.postDelayed(new androidx.core.app.a_2(10, this), 800L);

            if (position < updated.size()) lastMovedPosition = position;
            Toasts.show(requireContext(), "Category order saved");
            return;
        }
        // Refetching categories replaces the unsaved reordered list held by the adapter.
        viewModel.fetchCategories();
        Toasts.show(requireContext(), "Move cancelled");
    }

    // ── Series click ──────────────────────────────────────────────
    @Override
    public final void onSeriesClick(int position, View view) {
        // position indexes the adapter's current items, so it must come from the same adapter that
        // reported the click.
        Series series = (Series) seriesAdapter.items.get(position);

        Intent intent = new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());

        // The poster inside the clicked item view is animated into the new activity under the
        // transition_poster name.
        View posterView = view.findViewById(R.id.iv_poster);
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(),
                        posterView,
                        getString(R.string.transition_poster))
                .toBundle();

        startActivity(intent, options);
    }

    /**
     * Returns the grid's span count, or 1 when no recycler is set or its layout manager is not a
     * GridLayoutManager; TvSeriesFragment overrides it.
     */
    public int getColumnCount() {
        RecyclerView recycler = seriesRecycler;
        if (recycler == null) return 1;
        RecyclerView.LayoutManager lm = recycler.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        return 1;
    }

    // ── Category loading ──────────────────────────────────────────
    public final void loadCategory(SeriesCategory cat) {
        String catId = cat.getCatId();
        // Id "-1" streams observeEpisodeCount, "-2" streams observeSeriesCount, and any other id
        // goes to fetchSeriesByCategory.
        if ("-1".equals(catId)) {
            // Reserved category: query on the io scheduler, deliver on the main thread
            SeriesViewModel model = viewModel;
            model.setLoading(true);
            CompositeDisposable disposables = model.disposables;
            Flowable source = model.repository.dao.observeEpisodeCount();
            Flowable subscribed = source.subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Types 4 and 5 (6 and 7 below) publish the list unsorted without touching
            // model.seriesList, or just clear loading on error.
            SeriesResultConsumer onSuccess = new SeriesResultConsumer(model, 4);
            SeriesResultConsumer onError = new SeriesResultConsumer(model, 5);
            CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
            // NullPointerException passes through as is; any other failure during subscribe is
            // wrapped with the message "subscribeActual failed".
            try {
                subscribed.observeOn(mainThread).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            // The subscription is held by the view model's CompositeDisposable, not by this
            // fragment's view lifecycle.
            disposables.add(observer);
            return;
        }
        if ("-2".equals(catId)) {
            SeriesViewModel model = viewModel;
            model.setLoading(true);
            CompositeDisposable disposables = model.disposables;
            Flowable source = model.repository.dao.observeSeriesCount();
            Flowable subscribed = source.subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            SeriesResultConsumer onSuccess = new SeriesResultConsumer(model, 6);
            SeriesResultConsumer onError = new SeriesResultConsumer(model, 7);
            CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
            try {
                subscribed.observeOn(mainThread).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            disposables.add(observer);
            return;
        }
        viewModel.fetchSeriesByCategory(catId);
    }

    // ── Helpers ───────────────────────────────────────────────────
    public final void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)
                requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // A missing input service is skipped silently; flag 0 requests the keyboard without extra
        // options.
        if (imm != null) imm.showSoftInput(v, 0);
    }

    // ── Subclass hooks ────────────────────────────────────────────
    public abstract RecyclerView getSeriesRecycler();
}
