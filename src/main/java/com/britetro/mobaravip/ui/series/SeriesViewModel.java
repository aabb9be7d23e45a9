/*
 * Holds the series screen state and runs the database queries behind it. Queries subscribe on the
 * io scheduler and report on the UI scheduler to numbered SeriesResultConsumer kinds, and each
 * subscription is added to disposables. The two series-list queries share the seriesObserver slot.
 * Received JSON arrays of categories or series are parsed with Gson, saved through the repository
 * and followed by a new query. sortSeries orders lists by sortMode for display.
 */
package com.britetro.mobaravip.ui.series;

import errors.ExceptionHelper;
import io.reactivex.rxjava3.core.Flowable;
import observers.CallbackObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.t_2;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.data.model.Series;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.DataRepository;

import repository.AppRepository;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class SeriesViewModel extends BaseViewModel {

    /**
     * 1 to 3 pick a comparator in sortSeries; 0 and any other value leave order unchanged.
     */
    public int sortMode = 0;
    /**
     * SeriesDataCallback re-sorts from this list; only copies of it are ever sorted.
     */
    public ArrayList seriesList = new ArrayList<>();
    public String pendingCategoryId = null;
    /**
     * Once true, loadSeriesForCategory skips the update check and calls fetchSeriesByCategory
     * directly; onSeriesDataReceived sets it.
     */
    public boolean categoryMode = false;
    public final MutableLiveData seriesLiveData = new MutableLiveData();
    public final MutableLiveData categoriesLiveData = new MutableLiveData();

    public SeriesViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }

    /**
     * Sorts the given list in place; modes other than 1 to 3 leave it as it is.
     */
    public final void sortSeries(ArrayList list) {
        switch (this.sortMode) {
            case 1:
                Collections.sort(list, new androidx.media3.datasource.cache.c_2(this));
                break;
            case 2:
                Collections.sort(list, new androidx.media3.datasource.cache.c_2(7));
                break;
            case 3:
                Collections.sort(list, new androidx.media3.datasource.cache.c_2(8));
                break;
        }
    }

    /**
     * Subscribes to observeSettingsCount on the io scheduler and delivers results to
     * SeriesResultConsumer kind 11 and errors to kind 12 on the UI scheduler.
     */
    public final void fetchCategories() {
        setLoading(true);
        Flowable source = this.repository.dbHelper.observeSettingsCount();
        Flowable subscribed = source.subscribeOn(Schedulers.io());
        Scheduler observeScheduler = DataRepository.uiScheduler();
        SeriesResultConsumer onSuccess = new SeriesResultConsumer(this, 11);
        SeriesResultConsumer onError = new SeriesResultConsumer(this, 12);
        CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
        // A NullPointerException passes through unchanged; any other Throwable from subscribe is
        // wrapped by ExceptionHelper.wrap and thrown.
        try {
            subscribed.observeOn(observeScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        // The observer is added only after subscribe returns, so a subscription that threw is
        // never tracked.
        disposables.add(observer);
    }

    /** The live query that fills the series list; the next list's query ends it, so it cannot overwrite that list. */
    public CallbackObserver seriesObserver;

    public final void fetchSeriesByCategory(String categoryId) {
        setLoading(true);
        Flowable source = this.repository.dbHelper.observeLiveProgress(categoryId);
        Flowable subscribed = source.subscribeOn(Schedulers.io());
        Scheduler observeScheduler = DataRepository.uiScheduler();
        SeriesResultConsumer onSuccess = new SeriesResultConsumer(this, 9);
        SeriesResultConsumer onError = new SeriesResultConsumer(this, 10);
        CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
        // The previous observer is disposed before the new one subscribes, and fetchSeriesList
        // uses the same slot, so only one series-list query is live at a time.
        if (seriesObserver != null) seriesObserver.dispose();
        seriesObserver = observer;
        try {
            subscribed.observeOn(observeScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    /**
     * Works like fetchSeriesByCategory but queries observeEpisodeProgress and reports to kinds 0
     * and 1.
     */
    public final void fetchSeriesList(String categoryId) {
        setLoading(true);
        Flowable source = this.repository.dbHelper.observeEpisodeProgress(categoryId);
        Flowable subscribed = source.subscribeOn(Schedulers.io());
        Scheduler observeScheduler = DataRepository.uiScheduler();
        SeriesResultConsumer onSuccess = new SeriesResultConsumer(this, 0);
        SeriesResultConsumer onError = new SeriesResultConsumer(this, 1);
        CallbackObserver observer = new CallbackObserver(onSuccess, 1, onError);
        if (seriesObserver != null) seriesObserver.dispose();
        seriesObserver = observer;
        try {
            subscribed.observeOn(observeScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    /**
     * Chooses among three sources. In categoryMode it calls fetchSeriesByCategory directly. When
     * isUpdateNeeded reports true for the category's series, a new thread runs t_2. Otherwise a
     * one-shot observeSeriesOf query reports to b_2, which gets the category id, and errors go to
     * kind 8.
     */
    public final void loadSeriesForCategory(String categoryId) {
        this.setLoading(true);
        // Any remembered category is dropped, so a later onSeriesDataReceived falls back to the
        // first series' category.
        this.pendingCategoryId = null;
        if (this.categoryMode) {
            this.fetchSeriesByCategory(categoryId);
            return;
        }
        AppRepository repository = this.repository;
        if (repository.prefsHelper.isUpdateNeeded(categoryId, "series")) {
            this.setLoading(true);
            new Thread(new t_2(this, 11, categoryId)).start();
            return;
        }
        Single source = repository.dbHelper.observeSeriesOf(categoryId);
        Single scheduled = source.subscribeOn(Schedulers.io()).observeOn(DataRepository.uiScheduler());
        androidx.media3.exoplayer.analytics.b_2 onSuccess = new androidx.media3.exoplayer.analytics.b_2(this, 13, categoryId);
        SeriesResultConsumer onError = new SeriesResultConsumer(this, 8);
        CallbackObserver observer = new CallbackObserver(onSuccess, onError);
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * response must not be null, since isEmpty is called on it and only JsonParseException is
     * caught. Loading is cleared on every path that returns normally.
     */
    public void onSeriesCategoriesDataReceived(String response) {
        AppRepository repository = this.repository;
        try {
            // Only a JSON array is accepted
            if (!response.isEmpty() && !response.equals("Null") && response.startsWith("[") && response.endsWith("]")) {
                // Example: "[]" passes the check and parses to an empty list, which is still saved
                // and marked updated; "", "Null" or "{}" only clear loading.
                Type type = new SeriesViewModel$2().b;
                List categories = (List) new Gson().fromJson(response, type);
                if (categories != null) {
                    repository.saveSeriesCategories(categories);
                    repository.setUpdated("all", "series_categories");
                    this.fetchCategories();
                }
                this.setLoading(false);
                return;
            }
            this.setLoading(false);
        } catch (JsonParseException ex) {
            ex.getMessage();
            this.setLoading(false);
        }
    }

    /**
     * Saves received series and then picks the next query; response must not be null.
     */
    public void onSeriesDataReceived(String response) {
        AppRepository repository = this.repository;
        try {
            // Only a JSON array is accepted
            if (!response.isEmpty() && !response.equals("Null") && response.startsWith("[") && response.endsWith("]")) {
                Type type = new SeriesViewModel$1().b;
                List series = (List) new Gson().fromJson(response, type);
                if (series != null) {
                    repository.saveSeries(series);
                    // An empty array is still saved, but it marks nothing updated and starts no
                    // query.
                    if (!series.isEmpty()) {
                        // If a category was pending, use that path instead
                        String pending = this.pendingCategoryId;
                        // A pending category switches the view model into categoryMode and loads
                        // that category with fetchSeriesList, leaving the update flag untouched.
                        if (pending != null) {
                            this.categoryMode = true;
                            this.fetchSeriesList(pending);
                            this.pendingCategoryId = null;
                            return;
                        }
                        // Without a pending category, the first series' category id is marked
                        // updated and queried. These returns skip setLoading(false) because the
                        // fetch just started has set loading on.
                        String catId = ((Series) series.get(0)).getCategoryId();
                        repository.setUpdated(catId, "series");
                        this.fetchSeriesByCategory(catId);
                        return;
                    }
                    this.setLoading(false);
                    return;
                }
                this.setLoading(false);
                return;
            }
            this.setLoading(false);
        } catch (JsonParseException ex) {
            ex.getMessage();
            this.setLoading(false);
        }
    }

    public native void loadSeriesCategoriesData(String response);

    public native void loadSeriesData(String response);
}
