/*
 * Hosts the series screen. On creation it shows a background, attaches itself to SeriesViewModel,
 * starts either SeriesLoadTask on a new thread or a watch-history query, and places a TV or grid
 * series fragment in the container. dispatchKeyEvent routes remote keys through the fragment found
 * in that container. In reorder mode, up and down move the selected category inside the adapter's
 * list, and confirm or back end the session. Otherwise the series grid hands focus to the category
 * list or the sort button at its edges. createViewModel assigns the viewModel field that onCreate
 * reads.
 */
package com.britetro.mobaravip.ui.series;

import observers.CallbackObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ChannelListAdapter;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import app.binding.SeriesBindingBase;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.SeriesCategory;

import viewmodel.ViewModelFactory;

import java.util.Collections;
import java.util.List;


import data.DataRepository;

import repository.AppRepository;

public class SeriesActivity extends BaseActivity implements SeriesHost {
    /**
     * Must be set before createViewModel runs; ViewModelProvider uses it to build SeriesViewModel.
     */
    public ViewModelFactory viewModelFactory;
    public SeriesViewModel viewModel;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The cast assumes the container holds a BaseSeriesFragment; with no fragment yet, every
        // event goes straight to super.
        BaseSeriesFragment fragment = (BaseSeriesFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Action 0 is KeyEvent.ACTION_DOWN, so only presses are handled and key releases fall
        // through to super.
        if (fragment != null && event.getAction() == 0) {
            if (fragment.moving) {
                // While reordering, up/down move the selected category
                if (19 == event.getKeyCode()) {
                    List itemList = fragment.categoryAdapter.getItemList();
                    if (itemList != null) {
                        int position = fragment.pendingMovePosition;
                        // Position 0 has nothing above it, and a reserved category directly above
                        // blocks the swap, so an upward move never passes a reserved entry.
                        // Example: with pendingMovePosition 3 and a normal category at 2, the two
                        // swap and the position becomes 2.
                        if (position > 0 && position < itemList.size()
                                && !BaseSeriesFragment.isReservedCategory((SeriesCategory) itemList.get(fragment.pendingMovePosition - 1))) {
                            int current = fragment.pendingMovePosition;
                            Collections.swap(itemList, current, current - 1);
                            fragment.pendingMovePosition--;
                            ChannelListAdapter adapter = fragment.categoryAdapter;
                            // The swapped list is written back to the adapter and redrawn, and the
                            // list view selection then follows the moved item.
                            adapter.items = itemList;
                            adapter.notifyDataSetChanged();
                            fragment.packageList.setSelection(fragment.pendingMovePosition);
                            return true;
                        }
                    }
                    // The key is consumed even when no swap happened, so it never reaches default
                    // focus handling during reordering.
                    return true;
                }

                if (20 == event.getKeyCode()) {
                    List itemList = fragment.categoryAdapter.getItemList();
                    if (itemList != null) {
                        int position = fragment.pendingMovePosition;
                        // The last index has nothing below it. Example: with 5 items, a category
                        // at 4 stays put and one at 3 swaps with 4.
                        if (position >= 0 && position < itemList.size() - 1) {
                            int current = fragment.pendingMovePosition;
                            Collections.swap(itemList, current, current + 1);
                            fragment.pendingMovePosition++;
                            ChannelListAdapter adapter = fragment.categoryAdapter;
                            adapter.items = itemList;
                            adapter.notifyDataSetChanged();
                            fragment.packageList.setSelection(fragment.pendingMovePosition);
                        }
                    }
                    return true;
                }

                // Key codes 66 and 23 (Enter and D-pad center) save with saveCategoryOrder(true);
                // key 4 (Back) calls saveCategoryOrder(false). Any other key in reorder mode falls
                // through to super.
                if (66 == event.getKeyCode() || 23 == event.getKeyCode()) {
                    fragment.saveCategoryOrder(true);
                    return true;
                }
                if (4 == event.getKeyCode()) {
                    fragment.saveCategoryOrder(false);
                    return true;
                }
            } else {
                View seriesRecycler = fragment.seriesRecycler;
                // Edge moves are redirected only while the series grid itself holds focus.
                if (seriesRecycler != null && seriesRecycler.hasFocus()) {
                    View focusedChild = fragment.seriesRecycler.getFocusedChild();
                    if (focusedChild != null) {
                        // getChildAdapterPosition returns -1 for a child without an adapter
                        // position, and the checks below exclude that case.
                        int focusedPosition = fragment.seriesRecycler.getChildAdapterPosition(focusedChild);
                        // Must be positive, because it is used as a divisor below.
                        int columnCount = fragment.getColumnCount();
                        // Key pointing towards the category list, depending on layout direction
                        int towardsListKey = fragment.seriesRecycler.getLayoutDirection() == 1 ? 22 : 21;
                        // Positions divisible by the column count form the first column. Example:
                        // with 4 columns, items 0, 4 and 8 send focus to the category list.
                        if (event.getKeyCode() == towardsListKey && focusedPosition >= 0 && focusedPosition % columnCount == 0) {
                            fragment.packageList.requestFocus();
                            return true;
                        }
                        // Positions below the column count form the top row. With 4 columns, items
                        // 0 to 3 move focus to the sort button when it exists; otherwise the key
                        // falls through.
                        if (event.getKeyCode() == 19 && focusedPosition >= 0 && focusedPosition < columnCount) {
                            View sortButton = fragment.sortButton;
                            if (sortButton != null) {
                                sortButton.requestFocus();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is cast to SeriesBindingBase, and its backgroundImage view receives the
        // background.
        loadBackground(((SeriesBindingBase) binding).backgroundImage);
        this.viewModel.attachActivity(this);

        SeriesViewModel viewModel = this.viewModel;
        viewModel.setLoading(true);
        viewModel.setLoading(true);
        AppRepository appRepository = viewModel.repository;
        // When isUpdateNeeded reports true for "all"/"series_categories", SeriesLoadTask kind 0
        // runs on a new thread. Otherwise a watch-history query runs on the io scheduler and
        // reports to SeriesResultConsumer kinds 2 and 3 on the UI scheduler.
        if (appRepository.prefsHelper.isUpdateNeeded("all", "series_categories")) {
            viewModel.setLoading(true);
            new Thread(new SeriesLoadTask(viewModel, 0)).start();
        } else {
            CompositeDisposable disposables = viewModel.disposables;
            Single source = appRepository.dbHelper.observeAllWatchHistory();
            Single scheduled = source.subscribeOn(Schedulers.io()).observeOn(DataRepository.uiScheduler());
            SeriesResultConsumer onSuccess = new SeriesResultConsumer(viewModel, 2);
            SeriesResultConsumer onError = new SeriesResultConsumer(viewModel, 3);
            CallbackObserver observer = new CallbackObserver(onSuccess, onError);
            scheduled.subscribe(observer);
            // Tracking the observer in the view model's CompositeDisposable lets disposing that
            // container cancel the query.
            disposables.add(observer);
        }

        // After recreation the fragment manager restores the existing fragment, so one is created
        // only on first launch; replacing it again would discard the restored fragment.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment_container, isTelevision() ? new TvSeriesFragment() : new GridSeriesFragment());
            transaction.commit();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // This is where viewModel gets its value, and onCreate relies on it being non-null once
        // super.onCreate returns.
        return this.viewModel = new ViewModelProvider(this, this.viewModelFactory)
                .get(SeriesViewModel.class);
    }
}
