/*
 * Hosts the movie browsing screen and intercepts D-pad keys before child views see them. While the
 * fragment is reordering, Up and Down move the category at movingIndex within the adapter's list,
 * and Enter, Center or Back end reordering through saveCategoryOrder. Otherwise Left from the
 * grid's first column goes to the category list and Up from its top row goes to the sort button.
 * onCreate loads categories by a background refresh or from the database, then adds the TV or
 * mobile fragment on a fresh start.
 */
package com.britetro.mobaravip.ui.movies;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MovieCategory;

import data.DataRepository;
import app.binding.MoviesBindingBase;
import viewmodel.ViewModelFactory;
import repository.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import observers.CallbackObserver;

import java.util.Collections;
import java.util.List;

public class MoviesActivity extends BaseActivity implements MoviesMarker {

    public ViewModelFactory viewModelFactory;
    public MoviesViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_movies;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return viewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesViewModel.class);
    }

    /**
     * Handles key events before they reach child views.
     * This is necessary to intercept DPAD events during reorder mode.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        MoviesBaseFragment mf = (MoviesBaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only key-down events are inspected; key-up events and every unhandled case fall through
        // to normal dispatch at the end.
        if (mf != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mf.reordering) {
                if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                    List<MovieCategory> list = mf.categoriesAdapter.getItems();
                    // A category cannot be moved above a special one. With movingIndex 3, it swaps
                    // with index 2 only if that entry is not special, and movingIndex becomes 2.
                    if (list != null && mf.movingIndex > 0 && mf.movingIndex < list.size()) {
                        MovieCategory prevCategory = list.get(mf.movingIndex - 1);
                        if (!MoviesBaseFragment.isSpecialCategory(prevCategory)) {
                            Collections.swap(list, mf.movingIndex, mf.movingIndex - 1);
                            mf.movingIndex--;
                            mf.categoriesAdapter.items = list;
                            mf.categoriesAdapter.notifyDataSetChanged();
                            mf.categoryList.setSelection(mf.movingIndex);
                            return true;
                        }
                    }
                    // Up is consumed even when nothing moved, so focus cannot leave the list
                    // during reordering.
                    return true;
                } else if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                    List<MovieCategory> list = mf.categoriesAdapter.getItems();
                    // The last entry cannot move down: with 6 items, only indexes 0 to 4 pass this
                    // check.
                    if (list != null && mf.movingIndex >= 0 && mf.movingIndex < list.size() - 1) {
                        Collections.swap(list, mf.movingIndex, mf.movingIndex + 1);
                        mf.movingIndex++;
                        mf.categoriesAdapter.items = list;
                        mf.categoriesAdapter.notifyDataSetChanged();
                        mf.categoryList.setSelection(mf.movingIndex);
                        return true;
                    }
                    // Consumed even without a move, for the same reason as Up.
                    return true;
                } else if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()
                        || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    mf.saveCategoryOrder(true);
                    return true;
                } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    // Back is consumed here so that it ends reordering instead of closing the
                    // activity.
                    mf.saveCategoryOrder(false);
                    return true;
                }
            } else {
                // Navigation mode: UP/LEFT navigation between movies and sidebar
                if (mf.moviesRecyclerView != null && mf.moviesRecyclerView.hasFocus()) {
                    View focused = mf.moviesRecyclerView.getFocusedChild();
                    if (focused != null) {
                        int position = mf.moviesRecyclerView.getChildAdapterPosition(focused);
                        int spanCount = mf.getSpanCount();
                        // The key toward the grid's start side is RIGHT in right-to-left layouts
                        // and LEFT otherwise.
                        int leftKeyCode = mf.moviesRecyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                                ? KeyEvent.KEYCODE_DPAD_RIGHT
                                : KeyEvent.KEYCODE_DPAD_LEFT;
                        if (event.getKeyCode() == leftKeyCode) {
                            // A position divisible by the span count is in the first column. With
                            // spanCount 4, position 8 jumps to the category list while position 9
                            // moves normally. RecyclerView's NO_POSITION (-1) is excluded.
                            if (position >= 0 && (position % spanCount) == 0) {
                                mf.categoryList.requestFocus();
                                return true;
                            }
                        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                            // Positions 0 to spanCount-1 form the top row, so Up from there goes
                            // to the sort button when one exists.
                            if (position >= 0 && position < spanCount && mf.sortButton != null) {
                                mf.sortButton.requestFocus();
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

        // The binding is cast to the movies layout's binding type to reach its background image
        // view.
        loadBackground(((MoviesBindingBase) binding).backgroundImage);

        viewModel.attachActivity(this);

        MoviesViewModel model = viewModel;
        model.setLoading(true);
        model.setLoading(true);
        AppRepository repository = model.repository;
        // Checks the same ("all", "movie_categories") key pair that
        // MoviesViewModel.onMovieCategoriesDataReceived marks as updated after saving.
        if (repository.preferences.needsRefresh("all", "movie_categories")) {
            model.setLoading(true);
            // The refresh runs on a plain background thread, off the main thread.
            new Thread(new MoviesLoadTask(model, 1)).start();
        } else {
            // Cached path: the query runs on the io scheduler and its result is handled on the
            // main thread.
            Single categories = repository.database.observeRecentSeries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(DataRepository.mainThread());
            CallbackObserver observer = new CallbackObserver(new MoviesConsumer(model, 0), new MoviesConsumer(model, 6));
            categories.subscribe(observer);
            // Tracked in the view model's disposables so it can be disposed together with that
            // model's other subscriptions.
            model.disposables.add(observer);
        }

        // On a restore, the fragment manager re-creates the earlier fragment, so only a fresh
        // start adds one.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, isTelevision() ? new TvMoviesFragment() : new MobileMoviesFragment());
            transaction.commit();
        }
    }


}
