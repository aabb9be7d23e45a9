/*
 * Loads movie categories and movie lists for the movies screen, from native fetchers or database
 * queries. Database queries are RxJava streams subscribed on the io scheduler, observed on the
 * main thread, and added to disposables. The two list loaders share moviesObserver, so starting
 * one cancels the previous list query. The two DataReceived handlers parse JSON arrays, save them
 * through the repository and reload from the database. They clear the loading flag on rejected
 * input or parse errors.
 */
package com.britetro.mobaravip.ui.movies;

import io.reactivex.rxjava3.core.Flowable;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.t_2;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;
import errors.ExceptionHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import repository.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import observers.CallbackObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoviesViewModel extends BaseViewModel {

    public final MutableLiveData categoriesData = new MutableLiveData();

    public final MutableLiveData moviesData = new MutableLiveData();

    // Current sort mode; 0 keeps the list order
    public int sortMode = 0;
    public ArrayList movies = new ArrayList<>();
    /**
     * If set when movie data arrives, onMoviesDataReceived loads this category through loadMovies
     * and clears it; fetchMoviesForCategory clears it first.
     */
    public String pendingCategoryId = null;
    /**
     * When true, fetchMoviesForCategory skips the freshness check and queries through
     * loadCategoryMovies. onMoviesDataReceived sets it on the pending-category path.
     */
    public boolean isCategoryFilter = false;
    /** The live query that fills the movie list; the next list's query ends it, so it cannot overwrite that list. */
    public CallbackObserver moviesObserver;

    public MoviesViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }

    /**
     * Sorts the given list in place, with sortMode 1 to 3 choosing the comparator; any other value
     * leaves the order unchanged.
     */
    public final void sortMovies(ArrayList movies) {
        switch (sortMode) {
            case 1 -> Collections.sort(movies, new androidx.media3.datasource.cache.c_2(4));
            case 2 -> Collections.sort(movies, new androidx.media3.datasource.cache.c_2(5));
            case 3 -> Collections.sort(movies, new androidx.media3.datasource.cache.c_2(3));
        }
    }


    public final void loadCategories() {
        setLoading(true);
        // A Flowable keeps emitting as the database changes, so category updates keep arriving
        // until the observer is disposed.
        Flowable observable = repository.database.observeRecentMovies()
                .subscribeOn(Schedulers.io());
        Scheduler mainThread = DataRepository.mainThread();
        CallbackObserver observer = new CallbackObserver(new MoviesConsumer(this, 7), 1, new MoviesConsumer(this, 8));
        // A NullPointerException from subscribe passes through unchanged; any other Throwable is
        // wrapped by ExceptionHelper.wrap before it is rethrown.
        try {
            observable.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    public final void loadMovies(String category) {
        setLoading(true);
        Flowable observable = repository.database.observeVodCount(category)
                .subscribeOn(Schedulers.io());
        Scheduler mainThread = DataRepository.mainThread();
        CallbackObserver observer = new CallbackObserver(new MoviesConsumer(this, 9), 1, new MoviesConsumer(this, 10));
        // Ends the previous list query before starting this one. If category A's query is still
        // live when B is chosen, A's later emissions cannot replace B's list.
        if (moviesObserver != null) moviesObserver.dispose();
        moviesObserver = observer;
        try {
            observable.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    public final void loadCategoryMovies(String category) {
        setLoading(true);
        Flowable observable = repository.database.observeChannelsById(category)
                .subscribeOn(Schedulers.io());
        Scheduler mainThread = DataRepository.mainThread();
        // Shares moviesObserver with loadMovies, so whichever loader runs last owns the list.
        CallbackObserver observer = new CallbackObserver(new MoviesConsumer(this, 11), 1, new MoviesConsumer(this, 12));
        if (moviesObserver != null) moviesObserver.dispose();
        moviesObserver = observer;
        try {
            observable.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }
    
    /**
     * Fetch movies for a category - checks whether the cached movies need a refresh
     */
    public final void fetchMoviesForCategory(String categoryId) {
        setLoading(true);
        // Clears any pending id from an earlier call so that it cannot redirect the next
        // onMoviesDataReceived.
        pendingCategoryId = null;
        if (isCategoryFilter){
            loadCategoryMovies(categoryId);
        }else {

            // Checks the same (category, "movies") key pair that onMoviesDataReceived marks after
            // saving a batch.
            if (repository.preferences.needsRefresh(categoryId, "movies")) {

                setLoading(true);

                // A stale category is refetched on a background thread instead of being read from
                // the database.
                new Thread(new t_2(this, 10, categoryId)).start();

            } else {

                // Fresh data is read once from the database as a Single, with the category id
                // handed to the success handler.
                Single moviesTask = repository.database.observeSeasonsOf(categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(DataRepository.mainThread());

                CallbackObserver observer = new CallbackObserver(
                        new androidx.media3.exoplayer.analytics.b_2(this, 12, categoryId),
                        new MoviesConsumer(this, 1));
                moviesTask.subscribe(observer);
                disposables.add(observer);


            }
        }
    }

    public native void loadMoviesData(String id);
    public native void loadMovieCategoriesData(String id);

    public void onMovieCategoriesDataReceived(String raw) {
        try {
            // Same shape check, for arrays. "[]" passes and yields an empty list, which is still
            // saved and marked updated.
            boolean valid = !raw.isEmpty() && !raw.equals("Null") && raw.startsWith("[") && raw.endsWith("]");
            if (!valid) { setLoading(false); return; }

            Type type = new MoviesViewModel$2().b;
            Gson gson = new Gson();
            List categories = (List) gson.fromJson(raw, type);
            if (categories != null) {
                // Saves the categories and marks the key pair that MoviesActivity.onCreate checks.
                // It then reloads from the database so observers read the stored rows.
                repository.saveMovieCategories(categories);
                repository.markUpdated("all", "movie_categories");
                loadCategories();
            }
            setLoading(false);
        } catch (JsonParseException e) { e.getMessage(); setLoading(false); }
    }

    public void onMoviesDataReceived(String raw) {
        try {
            // Only JsonParseException is caught here; a null raw throws NullPointerException out
            // of the method.
            boolean valid = !raw.isEmpty() && !raw.equals("Null") && raw.startsWith("[") && raw.endsWith("]");
            if (!valid) { setLoading(false); return; }

            Type type = new MoviesViewModel$1().b;
            Gson gson = new Gson();
            List<Movie> moviesList = (List<Movie>) gson.fromJson(raw, type);
            if (moviesList == null) { setLoading(false); return; }

            for (Movie movie : moviesList) {
                String ext = movie.containerExtension;
                if (ext != null && !ext.isEmpty()) {
                    // Only movies with a non-empty extension get a built stream URL; the rest keep
                    // their deserialized streamUrl.
                    movie.streamUrl = NativeConfig.getInstance().nativeBuildMovieStreamUrl(movie.id, movie.containerExtension);
                }
            }

            // Saved before the branch, so the rows exist when either reload below queries them.
            repository.saveMovies(moviesList);

            if (!moviesList.isEmpty()) {
                // The pending-category path switches on filter mode and loads through loadMovies.
                // It does not mark any category as updated.
                if (pendingCategoryId != null) {
                    isCategoryFilter = true;
                    loadMovies(pendingCategoryId);
                    pendingCategoryId = null;
                } else {
                    // Otherwise the first movie's category stands for the whole batch: if that
                    // movie has category "12", then ("12", "movies") is marked fresh and category
                    // 12 is loaded.
                    String lastCategory = moviesList.get(0).getCategoryId();
                    repository.markUpdated(lastCategory, "movies");
                    loadCategoryMovies(lastCategory);
                }
            } else {
                // An empty list triggers no reload and no freshness mark; only the loading flag is
                // cleared.
                setLoading(false);
            }
        } catch (JsonParseException e) { e.getMessage(); setLoading(false); }
    }


}
