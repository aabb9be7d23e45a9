/*
 * Holds the live screen's state in LiveData (loading flag, categories, streams, EPG response)
 * along with an in-memory map of EPG programs by channel. Loading is chained: onLiveDataReceived
 * saves parsed streams and calls loadLiveCategories. That method either fetches categories, whose
 * JSON is saved by onLiveCategoriesDataReceived before loadSavedCategories, or lets a database
 * query decide. Consumer kind 0 then picks a category for loadStreamsForCategory. Refresh marks in
 * preferences, keyed by "all" and a table name, decide whether each step downloads or reuses the
 * database.
 */
package com.britetro.mobaravip.ui.live;

import io.reactivex.rxjava3.core.Flowable;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.epg.EpgProgram;
import com.britetro.mobaravip.data.model.epg.LiveShortEpgResponse;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;
import errors.ExceptionHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import observers.CallbackObserver;
import repository.AppRepository;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LiveViewModel extends BaseViewModel {
    /**
     * Starts false. The loaders set it true while working, and the EPG loader also posts its
     * success or failure on it.
     */
    public final MutableLiveData isLoading = new MutableLiveData(false);

    /**
     * Null until the first indexEpgPrograms call, and getEpgPrograms treats that as no data. Each
     * indexing replaces the whole map instead of changing it.
     */
    public HashMap epgByChannel = null;

    public String selectedCategoryId = null;

    public LiveViewModel(AppRepository bindingBase, DataRepository dataRepository) {
        super(bindingBase, dataRepository);
    }

    public final MutableLiveData categories = new MutableLiveData();
    public final MutableLiveData streams = new MutableLiveData();
    public final MutableLiveData epgResponse = new MutableLiveData();

    public final void indexEpgPrograms(List<EpgProgram> programs) {
        // Groups programs by channelId, keeping feed order within each channel, and drops programs
        // without a channelId. The factory supplies the list the first time a channel is seen.
        HashMap map = new HashMap();
        for (EpgProgram program : programs) {
            String channelId = program.channelId;
            if (channelId != null) {
                ((List) map.computeIfAbsent(channelId, new ProgramListFactory())).add(program);
            }
        }
        epgByChannel = map;
    }

    public final List getEpgPrograms(String channelId) {
        if (epgByChannel == null || channelId == null || channelId.isEmpty()) {
            // A missing map, null id or empty id gives the shared immutable empty list, so callers
            // must not add to the result.
            return Collections.EMPTY_LIST;
        }
        List<EpgProgram> list = (List) epgByChannel.get(channelId);
        // For a known channel, the map's own list is returned, so changes made by a caller show up
        // in the index.
        return list != null ? list : Collections.EMPTY_LIST;
    }

    public final void loadSavedCategories() {
        setLoading(true);
        Flowable source = repository.database.observeMovieCount()
                .subscribeOn(Schedulers.io());
        Scheduler mainScheduler = DataRepository.mainThread();
        // Kind 0 publishes the categories and selects a starting category, and kind 1 clears
        // loading on error.
        CallbackObserver observer = new CallbackObserver(new LiveResultConsumer(this, 0), 1, new LiveResultConsumer(this, 1));
        try {
            source.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    /**
     * Loading is not set here, but kind 3 clears it on a result and kind 4 on an error.
     */
    public final void loadStreamsForCategory(String categoryId) {
        Flowable source = repository.database.observePlaylistFavourites(categoryId)
                .subscribeOn(Schedulers.io());
        Scheduler mainScheduler = DataRepository.mainThread();
        CallbackObserver observer = new CallbackObserver(new LiveResultConsumer(this, 3), 1, new LiveResultConsumer(this, 4));
        try {
            source.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    public native void loadLiveData(String url);

    public final void loadLiveCategories() {
        setLoading(true);

        AppRepository bindingBase = this.repository;
        String key = "all";
        String table = "live_categories";
        // True means the categories refresh is due, so they are fetched on a new thread. Otherwise
        // the database result goes to kind 8, which decides between that fetch and the stored
        // categories.
        boolean exists = bindingBase.preferences.isRefreshDue(key, table);

        if (exists) {
            setLoading(true);
            // Offload native + parse to background
            Runnable loader = new LiveDataLoader(this, 2);
            new Thread(loader).start();
        } else {
            CallbackObserver observer = new CallbackObserver(
                    new LiveResultConsumer(this, 8),
                    new LiveResultConsumer(this, 9)
            );
            bindingBase.database.observeFavouriteMovies()
                    .subscribeOn(Schedulers.io())
                    .observeOn(DataRepository.mainThread())
                    .subscribe(observer);
            disposables.add(observer);
        }
    }

    public native void loadLiveCategoriesData(String url);

    public void onLiveCategoriesDataReceived(String json) {
        AppRepository bindingBase = this.repository;
        try {
            // Rejects an empty string, the literal "Null", and anything not bracketed as a JSON
            // array, clearing the flag. For example, "{}" is rejected.
            if (!(!json.isEmpty()) || json.equals("Null") || !(json.startsWith("[") && json.endsWith("]"))) {
                setLoading(false);
                return;
            }

            Type listType = new TypeToken<ArrayList<LiveCategory>>(){}.getType();
            List<LiveCategory> list = (List) new Gson().fromJson(json, listType);
            // A null parse returns with the loading flag left as it is and nothing saved.
            if (list == null) return;

            bindingBase.saveLiveCategories(list);

            String key = "all";
            String table = "live_categories";
            bindingBase.markUpdated(key, table);

            // After saving and marking the categories fresh, they are reread from the database, so
            // the screen shows the stored copy.
            loadSavedCategories();

        } catch (JsonSyntaxException e) {
            // Malformed JSON saves and marks nothing, so the refresh is still due on the next
            // visit.
            e.getMessage();
            setLoading(false);
        }
    }
    public void onLiveDataReceived(String json) {
        setLoading(true);
        try {
            if (!(json.isEmpty()) && !json.equals("Null") && json.startsWith("[") && json.endsWith("]")) {
                Type listType = new TypeToken<ArrayList<LiveStream>>() {
                }.getType();
                List<LiveStream> list = (List) new Gson().fromJson(json, listType);
                if (list != null) {
                    for (LiveStream item : list) {
                        int channelId = item.channelId;

                        // Each stream's URL is built from its numeric channelId. hasEPG is 1 when
                        // epgChannelId is non-empty and 0 for null or "".
                        String nativeUrl = NativeConfig.getInstance().nativeBuildLiveStreamUrl(channelId);
                        item.streamUrl = nativeUrl;

                        String epgChannelId = item.epgChannelId;
                        item.hasEPG = epgChannelId != null && !epgChannelId.isEmpty() ? 1 : 0;
                    }

                    AppRepository bindingBase = this.repository;
                    // Streams are saved before the refresh mark is set, and only then does the
                    // chain move on to categories.
                    bindingBase.saveLiveStreams(list);

                    // Marked live streams as loaded
                    bindingBase.markUpdated("all", "live_streams");

                    // Continue with the categories
                    loadLiveCategories();

                } else {
                    setLoading(false);
                }
            } else {
                setLoading(false);
            }

        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }

    public void onLiveEPGDataReceived(String json) {
        try {
            // EPG must be a JSON object; the loading flag is cleared even when it is rejected or
            // parsing throws.
            if ((!json.isEmpty()) && !json.equals("Null") && json.startsWith("{") && json.endsWith("}")) {
                LiveShortEpgResponse list = (LiveShortEpgResponse) new Gson()
                        .fromJson(json, TypeToken.get(LiveShortEpgResponse.class));
                // postValue lets this handler run on any thread.
                epgResponse.postValue(list);
            }

            setLoading(false);

        } catch (JsonSyntaxException e) {
            e.getMessage();
            setLoading(false);
        }
    }
}
