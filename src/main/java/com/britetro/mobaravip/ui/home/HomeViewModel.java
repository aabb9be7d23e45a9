/*
 * Holds the home screen's three rows as LiveData: latest movies, latest series and watch history.
 * Movies and series are requested through native methods, either on two new threads (loadHomeData)
 * or on the caller's thread (loadHomeDataFromApi). The onLatest…DataReceived methods parse the
 * JSON they are given, save the items in the repository and post them, which works from any
 * thread. Watch history comes from an Rx query run on the io scheduler, delivered on the main
 * thread and tracked in the disposables.
 */
package com.britetro.mobaravip.ui.home;

import io.reactivex.rxjava3.core.Flowable;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.x_2;

import app.ui.base.BaseViewModel;

import handlers.ResultHandler;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;

import errors.ExceptionHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import observers.CallbackObserver;

import repository.AppRepository;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;


public class HomeViewModel extends BaseViewModel {

    /**
     * Raw List types: ListChangeObserver casts the values to Movie, Series or WatchHistory lists.
     */
    public final MutableLiveData<List> latestMovies;
    public final MutableLiveData<List> latestSeries;
    public final MutableLiveData<List> watchHistory;
    public final AppRepository repo;


    public HomeViewModel(AppRepository repo, DataRepository localData) {
        super(repo, localData);
        this.repo = repo;
        setLoading(false);
        latestMovies = new MutableLiveData();
        latestSeries = new MutableLiveData();
        watchHistory = new MutableLiveData();
    }

    public final void loadWatchHistory() {
        // This NativeConfig value is the only argument passed to the query below.
        int limit = NativeConfig.getInstance().getLiveStreamHistoryLimit();

        // Consulta no scheduler de io e entrega o resultado na thread principal
        Flowable query = repo.dataSource.observeCategoryFavourites(limit).subscribeOn(Schedulers.io());
        Scheduler uiScheduler = DataRepository.mainThread();
        // Items go to an x_2 callback built with this view model, and errors go to
        // ResultHandler(3).
        CallbackObserver observer = new CallbackObserver(new x_2(13, this), 1, new ResultHandler(3));
        // A NullPointerException from subscribe is rethrown unchanged; any other Throwable is
        // wrapped by ExceptionHelper with the message "subscribeActual failed".
        try {
            query.observeOn(uiScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        // Registered with the view model's disposables so the subscription is disposed along with
        // the rest of its work.
        disposables.add(observer);
    }

    public final void loadHomeData() {
        // Each native load runs on its own thread, so both rows load in parallel and this method
        // returns before either finishes.
        new Thread(() -> loadLastAddedMoviesNative(getSelectedPlaylistJson())).start();
        new Thread(() -> loadLastUpdatedSeriesNative(getSelectedPlaylistJson())).start();
        loadWatchHistory();
    }
    public AppRepository getRepo() {
        return repo;
    }

    /** No playlist is chosen apart from the account: the native library asks the account's server. */
    public String getSelectedPlaylistJson() {
        return "";
    }

    /** A forced refresh: the home rows come from the server again. */
    public final void loadHomeDataFromApi() {
        // Runs on the caller's thread, one load after the other, passing repository query strings
        // where loadHomeData passes the playlist JSON.
        loadLastAddedMoviesNative(AppRepository.getQuery("get_last_added_movies"));
        loadLastUpdatedSeriesNative(AppRepository.getQuery("get_last_updated_series"));
        loadWatchHistory();
    }

    public native void loadLastAddedMoviesNative(String playlistJson);
    public native void loadLastUpdatedSeriesNative(String playlistJson);

    public void onLatestMoviesDataReceived(String json) {
        try {
            // json must not be null; an empty string or the exact text "Null" is ignored.
            if (json.isEmpty() || json.equals("Null")) return;

            String actualContent = json;

            // Se vier um objeto {}, extraímos o conteúdo da chave "content"
            if (json.startsWith("{") && json.endsWith("}")) {
                JsonObject rootObj = new Gson().fromJson(json, TypeToken.get(JsonObject.class));
                // For {"content":[…]}, the content array is written back to JSON text and parsed
                // as movies below; an object without a content key is ignored.
                if (rootObj.has("content")) {
                    actualContent = rootObj.get("content").toString();
                } else {
                    return;
                }
            } else if (!json.startsWith("[") || !json.endsWith("]")) {
                return;
            }

            Movie[] movies = new Gson().fromJson(actualContent, TypeToken.get(Movie[].class));
            if (movies != null) {
                List<Movie> list = new ArrayList<>(Arrays.asList(movies));

                for (Movie movie : list) {
                    // Only movies with a non-empty container extension get a stream URL built from
                    // their id and extension; the others keep whatever URL they had.
                    if(movie.getContainerExtension() != null && !movie.getContainerExtension().isEmpty())
                    {
                        movie.setStreamUrl(repo.buildMovieStreamUrl(movie.getId(),movie.getContainerExtension()));
                    }
                }

                repo.saveMovies(list);
                // postValue hands the list over to the main thread, so this method can run on a
                // worker thread such as those started by loadHomeData.
                latestMovies.postValue(list);
            }
        } catch (JsonParseException e) {
            e.getMessage();
        }
    }

    public void onLatestSeriesDataReceived(String json) {
        try {
            if (json.isEmpty() || json.equals("Null")) return;

            // A API retorna uma lista direta de objetos
            if (json.startsWith("[") && json.endsWith("]")) {


                Type type = new TypeToken<ArrayList<Series>>(){}.getType();
                // Only a top-level array is handled here: a {"content":…} object, which the movie
                // parser accepts, is ignored for series, and no stream URLs are built.
                List<Series> list = new Gson().fromJson(json, type);

                if (list != null) {
                    repo.saveSeries(list);
                    latestSeries.postValue(list);
                }
            }
        } catch (JsonParseException e) {
            e.getMessage();
        }
    }

};
