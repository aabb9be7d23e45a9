/*
 * Turns the results and failures of movie data loads into MoviesViewModel state, with one
 * behaviour per kind value fixed at construction. Success kinds copy a received list into the view
 * model's movies field and post a separate copy to moviesData, and kinds 9 and 11 sort that copy
 * first. The category kind also selects a starting category in the fragment shown by the activity
 * and re-registers the movie list observer. Error kinds, and any kind above 11, only clear the
 * loading flag. Kind 0 either starts a MoviesLoadTask on a new thread or calls loadCategories.
 */
package com.britetro.mobaravip.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.britetro.mobaravip.R;

import java.util.ArrayList;
import java.util.List;

public final class MoviesConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    /**
     * Selects which branch of accept runs; it never changes after construction.
     */
    public final int kind;
    public final MoviesViewModel viewModel;

    public MoviesConsumer(MoviesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        // Each case casts value to the type it expects, so pairing a kind with the wrong value
        // type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                // The Boolean is unboxed, so a null value throws NullPointerException.
                Boolean shouldLoad = (Boolean) value;
                MoviesViewModel viewModel = this.viewModel;
                if (shouldLoad) {
                    viewModel.setLoading(true);
                    // Kind 1 makes MoviesLoadTask take its default branch, which sends the
                    // get_vod_categories request rather than the streams request.
                    new Thread(new MoviesLoadTask(viewModel, 1)).start();
                } else {
                    viewModel.loadCategories();
                }
                return;
            }
            case 1: {
                // The Throwable is not inspected; clearing loading is the only effect, as in kinds
                // 3, 5, 6, 8 and 10.
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
            case 2: {
                List list = (List) value;
                MoviesViewModel viewModel = this.viewModel;
                // Two separate copies are made, so the movies field and the list given to
                // observers never share one ArrayList and changing one leaves the other as it was.
                viewModel.movies = new ArrayList<>(list);
                viewModel.moviesData.setValue(new ArrayList<>(list));
                viewModel.setLoading(false);
                return;
            }
            case 3: {
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
            case 4: {
                List list = (List) value;
                MoviesViewModel viewModel = this.viewModel;
                viewModel.movies = new ArrayList<>(list);
                viewModel.moviesData.setValue(new ArrayList<>(list));
                viewModel.setLoading(false);
                return;
            }
            case 5: {
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
            case 6: {
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
            case 7: {
                List list = (List) value;
                MoviesViewModel viewModel = this.viewModel;
                // A null or empty category list leaves categoriesData untouched and only clears
                // loading.
                if (list != null && !list.isEmpty()) {
                    viewModel.categoriesData.setValue(list);
                    MoviesActivity activity = (MoviesActivity) viewModel.activityRef.get();
                    // activityRef.get() may return null and the container may hold no fragment;
                    // either way the selection step is skipped, but loading is still cleared
                    // below.
                    MoviesBaseFragment fragment = activity == null ? null : (MoviesBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null) {
                        List items = fragment.categoriesAdapter.getItems();
                        if (items != null && !items.isEmpty()) {
                            // The count comes from the fragment adapter's items, not from the
                            // received list.
                            int size = items.size();
                            // Start at the third category when there are more than two
                            int index = 2;
                            // Example: with 5 items the index stays 2; with 1 or 2 items it falls
                            // back to 0, the only index that surely exists.
                            if (size <= 2) {
                                index = 0;
                            }

                            // The row at index is selected while the list scrolls back to the top;
                            // selectedCategoryIndex and selectedCategory are set before
                            // loadCategoryMovies runs with that category.
                            fragment.categoryList.setSelection(index);
                            fragment.categoryList.smoothScrollToPosition(0);
                            fragment.selectedCategoryIndex = index;
                            fragment.loadCategoryMovies(fragment.selectedCategory = fragment.categoriesAdapter.getMovieCategory(index));
                            // Observers of moviesData for this view lifecycle owner are removed
                            // first, so repeated category results leave a single MovieListCallback
                            // attached instead of adding one per call.
                            fragment.viewModel.moviesData.removeObservers(fragment.getViewLifecycleOwner());
                            fragment.viewModel.moviesData.observe(fragment.getViewLifecycleOwner(), new MovieListCallback(fragment, 2));
                        }
                    }
                    viewModel.setLoading(false);
                } else {
                    viewModel.setLoading(false);
                }
                return;
            }
            case 8: {
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
            case 9: {
                List list = (List) value;
                MoviesViewModel viewModel = this.viewModel;
                if (list != null) {
                    viewModel.movies = new ArrayList<>(list);
                    MutableLiveData liveData = viewModel.moviesData;
                    // movies keeps arrival order; only the copy posted to moviesData is sorted.
                    ArrayList sorted = new ArrayList<>(list);
                    viewModel.sortMovies(sorted);
                    liveData.setValue(sorted);
                }

                // Loading is cleared even for a null list, in which case movies and moviesData
                // stay as they were.
                viewModel.setLoading(false);
                return;
            }
            case 10: {
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
            case 11: {
                List list = (List) value;
                MoviesViewModel viewModel = this.viewModel;
                if (list != null) {
                    viewModel.movies = new ArrayList<>(list);
                    MutableLiveData liveData = viewModel.moviesData;
                    ArrayList sorted = new ArrayList<>(list);
                    viewModel.sortMovies(sorted);
                    liveData.setValue(sorted);
                }

                viewModel.setLoading(false);
                return;
            }
            // Any kind above 11 is handled as an error: value is cast to Throwable and only
            // loading is cleared.
            default: {
                Throwable error = (Throwable) value;
                this.viewModel.setLoading(false);
                return;
            }
        }
    }
}
