package com.britetro.mobaravip.ui.home;

import androidx.lifecycle.e0_2;
import androidx.media3.common.x_2;

import app.ui.base.BaseViewModel;

import handlers.ResultHandler;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;

import errors.ErrorHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonConverter;
import json.JsonFormatException;
import json.JsonObjectNode;

import observers.CallbackObserver;

import repository.AppRepository;

import rxui.UiScheduler;

import schedulers.SchedulerPool;

import singles.ObserveOnObserver;

public class HomeViewModel extends BaseViewModel {

    public final e0_2<List> latestMovies;
    public final e0_2<List> latestSeries;
    public final e0_2<List> watchHistory;
    public final AppRepository repo;


    public HomeViewModel(AppRepository repo, DataRepository localData) {
        super(repo, localData);
        this.repo = repo;
        setLoading(false);
        latestMovies = new e0_2();
        latestSeries = new e0_2();
        watchHistory = new e0_2();
    }

    public final void loadWatchHistory() {
        int limit = NativeConfig.getInstance().getLiveStreamHistoryLimit();

        // Consulta no scheduler de io e entrega o resultado na thread principal
        com.bumptech.glide.d_2 query = repo.dataSource.observeCategoryFavourites(limit).D(SchedulerPool.io);
        UiScheduler uiScheduler = DataRepository.mainThread();
        CallbackObserver observer = new CallbackObserver(new x_2(13, this), 1, new ResultHandler(3));
        try {
            query.B(new ObserveOnObserver(observer, uiScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    public final void loadHomeData() {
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
        loadLastAddedMoviesNative(AppRepository.getQuery("get_last_added_movies"));
        loadLastUpdatedSeriesNative(AppRepository.getQuery("get_last_updated_series"));
        loadWatchHistory();
    }

    public native void loadLastAddedMoviesNative(String playlistJson);
    public native void loadLastUpdatedSeriesNative(String playlistJson);

    public void onLatestMoviesDataReceived(String json) {
        try {
            if (json.isEmpty() || json.equals("Null")) return;

            String actualContent = json;

            // Se vier um objeto {}, extraímos o conteúdo da chave "content"
            if (json.startsWith("{") && json.endsWith("}")) {
                JsonObjectNode rootObj = new JsonConverter().fromJson(json, TypeToken.get(JsonObjectNode.class));
                if (rootObj.members.containsKey("content")) {
                    actualContent = rootObj.members.get("content").toString();
                } else {
                    return;
                }
            } else if (!json.startsWith("[") || !json.endsWith("]")) {
                return;
            }

            Movie[] movies = new JsonConverter().fromJson(actualContent, TypeToken.get(Movie[].class));
            if (movies != null) {
                List<Movie> list = new ArrayList<>(Arrays.asList(movies));

                for (Movie movie : list) {
                    if(movie.getContainerExtension() != null && !movie.getContainerExtension().isEmpty())
                    {
                        movie.setStreamUrl(repo.buildMovieStreamUrl(movie.getId(),movie.getContainerExtension()));
                    }
                }

                repo.saveMovies(list);
                latestMovies.f(list);
            }
        } catch (JsonFormatException e) {
            e.getMessage();
        }
    }

    public void onLatestSeriesDataReceived(String json) {
        try {
            if (json.isEmpty() || json.equals("Null")) return;

            // A API retorna uma lista direta de objetos
            if (json.startsWith("[") && json.endsWith("]")) {


                Type type = new TypeToken<ArrayList<Series>>(){}.getType();
                List<Series> list = new JsonConverter().fromJsonType(json, type);

                if (list != null) {
                    repo.saveSeries(list);
                    latestSeries.f(list);
                }
            }
        } catch (JsonFormatException e) {
            e.getMessage();
        }
    }

};
