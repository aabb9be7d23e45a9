/*
 * RxJava Consumer whose behavior is chosen by an int callbackType fixed at construction, so one
 * class serves as both success and error handler for the view model's streams. Types 0 and 9 store
 * an unsorted copy in seriesList and publish a sorted copy; 4 and 6 publish the list as given; 11
 * publishes categories and makes the current fragment load one. Type 2 picks between a server
 * fetch and a stored read. Types 1, 3, 5, 7, 8, 10 and any unlisted value ignore the throwable and
 * only clear the loading flag.
 */
package com.britetro.mobaravip.ui.series;

import androidx.lifecycle.MutableLiveData;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.data.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class SeriesResultConsumer implements Consumer<Object> {
    /**
     * Selects the branch in accept; values with no case fall to the error default.
     */
    public final int callbackType;
    public final SeriesViewModel viewModel;

    public SeriesResultConsumer(SeriesViewModel viewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = viewModel;
    }

    /**
     * callback must match the class the type expects, a List, Boolean or Throwable, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void accept(Object callback) {
        switch (this.callbackType) {
            case 0: {
                List<Series> seriesList = (List) callback;
                if (seriesList != null) {
                    // seriesList keeps the received order; sorting a second copy leaves it
                    // untouched, so re-sorting in onViewCreated starts from it.
                    this.viewModel.seriesList = new ArrayList<>(seriesList);
                    MutableLiveData seriesLiveData = this.viewModel.seriesLiveData;
                    ArrayList<Series> sortedList = new ArrayList<>(seriesList);
                    this.viewModel.sortSeries(sortedList);
                    seriesLiveData.setValue(sortedList);
                }
                // Loading is cleared even when the list is null, in which case the LiveData keeps
                // its old value.
                this.viewModel.setLoading(false);
                return;
            }
            case 1: {
                Throwable error = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
            // True means no categories are stored, so they are fetched from the server on a worker
            // thread; false reads the stored categories.
            case 2: {
                Boolean success = (Boolean) callback;
                SeriesViewModel viewModel = this.viewModel;
                if (success) {
                    viewModel.setLoading(true);
                    new Thread(new SeriesLoadTask(viewModel, 0)).start();
                } else {
                    viewModel.fetchCategories();
                }
                return;
            }
            case 3: {
                Throwable error = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
            case 4: {
                List<Series> series = (List) callback;
                SeriesViewModel viewModel2 = this.viewModel;
                // Published as a copy without sorting, and seriesList is not updated, so a later
                // re-sort in onViewCreated uses the list from the last type 0 or 9 result.
                viewModel2.seriesLiveData.setValue(new ArrayList<>(series));
                viewModel2.setLoading(false);
                return;
            }
            case 5: {
                Throwable error = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
            case 6: {
                List<Series> series = (List) callback;
                SeriesViewModel viewModel3 = this.viewModel;
                viewModel3.seriesLiveData.setValue(new ArrayList<>(series));
                viewModel3.setLoading(false);
                return;
            }
            case 7: {
                Throwable error = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
            case 8: {
                Throwable e = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
            case 9: {
                List<Series> seriesList2 = (List) callback;
                if (seriesList2 != null) {
                    // Same handling as type 0.
                    this.viewModel.seriesList = new ArrayList<>(seriesList2);
                    MutableLiveData seriesLiveData = this.viewModel.seriesLiveData;
                    ArrayList<Series> sortedList = new ArrayList<>(seriesList2);
                    this.viewModel.sortSeries(sortedList);
                    seriesLiveData.setValue(sortedList);
                }
                this.viewModel.setLoading(false);
                return;
            }
            case 10: {
                Throwable error = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
            case 11: {
                List<SeriesCategory> categories = (List) callback;
                SeriesViewModel viewModel4 = this.viewModel;
                // A null or empty result leaves the old categories in LiveData and only clears
                // loading.
                if (categories != null && !categories.isEmpty()) {
                    viewModel4.categoriesLiveData.setValue(categories);
                    // An activity that is gone selects nothing; a live one is a SeriesActivity with
                    // a BaseSeriesFragment in the container.
                    SeriesActivity activity = (SeriesActivity) viewModel4.activityRef.get();
                    BaseSeriesFragment currentFragment = activity == null ? null : (BaseSeriesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (currentFragment != null) {
                        List<SeriesCategory> currentItems = currentFragment.categoryAdapter.getItemList();
                        if (currentItems != null && !currentItems.isEmpty()) {
                            // Preselect the third category when there are more than two
                            int selectPos = currentItems.size() <= 2 ? 0 : 2;
                            // With five categories selectPos is 2; with one or two it is 0.
                            currentFragment.lastMovedPosition = selectPos;
                            // setSelection marks the chosen row while smoothScrollToPosition(0)
                            // scrolls the list back to the top.
                            currentFragment.packageList.setSelection(selectPos);
                            currentFragment.packageList.smoothScrollToPosition(0);
                            // selectedCategory must be set before loadCategory, which reads its id
                            // to choose a reserved stream or the view-model fetch.
                            currentFragment.selectedCategory = currentFragment.categoryAdapter.getSeriesCategory(selectPos);
                            currentFragment.loadCategory(currentFragment.selectedCategory);
                            // The series observer is attached here, after the first category load
                            // starts, in place of the one a previous load attached.
                            currentFragment.viewModel.seriesLiveData.removeObservers(currentFragment.getViewLifecycleOwner());
                            currentFragment.viewModel.seriesLiveData.observe(currentFragment.getViewLifecycleOwner(), new SeriesDataCallback(currentFragment, 2));
                        }
                    }
                    viewModel4.setLoading(false);
                    return;
                }
                viewModel4.setLoading(false);
                return;
            }
            default: {
                // Any type not listed, including negative values, is treated as an error callback.
                Throwable e2 = (Throwable) callback;
                this.viewModel.setLoading(false);
                return;
            }
        }
    }
}
