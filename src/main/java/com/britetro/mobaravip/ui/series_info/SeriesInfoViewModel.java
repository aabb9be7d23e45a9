/*
 * Turns the JSON text for one series into a SeriesInfoResponse and publishes it.
 * onSeriesInfoDataReceived builds an Info from the "info" object and one Season per numeric key of
 * "episodes". It stores the result in an observable holder and posts it to LiveData. The loading
 * flag is cleared on every exit path: rejected text, a successful parse or a thrown exception.
 */
package com.britetro.mobaravip.ui.series_info;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.datasource.cache.c_2;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.data.model.Episode;
import com.britetro.mobaravip.data.model.Season;
import com.britetro.mobaravip.data.model.series.Info;
import com.britetro.mobaravip.data.model.series.SeriesInfoResponse;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;


import observable.ChangeRegistry;
import observable.ObservableValue;

import repository.AppRepository;

public class SeriesInfoViewModel extends BaseViewModel {

    /**
     * Holds the latest response; its registered callbacks are notified when a different response
     * is stored.
     */
    public final ObservableValue seriesInfoHolder = new ObservableValue();
    /**
     * Carries the same response as LiveData; it is set with postValue, so the receiving method may
     * run off the main thread.
     */
    public final MutableLiveData seriesInfoLiveData = new MutableLiveData();

    public SeriesInfoViewModel(AppRepository appRepository, DataRepository dataRepository) {
        super(appRepository, dataRepository);
    }

    /**
     * Returns the value's string form, or "" when the key is missing or holds JSON null; an object
     * value makes getAsString throw. E.g. {"plot":null} gives "" and {"rating":5} gives "5".
     */
    public static String getStringOrEmpty(JsonObject obj, String key) {
        if (obj.has(key)) {
            JsonElement element = obj.get(key);
            element.getClass();
            if (!(element instanceof JsonNull)) {
                return obj.get(key).getAsString();
            }
        }
        return "";
    }

    public native void loadSeriesInfoData(String id);

    public void onSeriesInfoDataReceived(String data) {
        try {
            // Rejects text that cannot be a JSON object before parsing, so "", "Null" or "[...]"
            // end the load with nothing published.
            if (data.isEmpty() || data.equals("Null") || !data.startsWith("{") || !data.endsWith("}")) {
                setLoading(false);
                return;
            }
            // Any parse error or failed cast below, such as "info" or "episodes" holding an array,
            // lands in the catch, which publishes nothing.
            JsonObject root = JsonParser.parseString(data).getAsJsonObject();
            Info info_parse = null;
            if (root.has("info")) {
                JsonElement infoElement = root.get("info");
                infoElement.getClass();
                if (!(infoElement instanceof JsonNull)) {
                    JsonObject infoObject = (JsonObject) root.get("info");
                    // Stays empty when backdrop_path is missing, null or an object.
                    ArrayList backdrops = new ArrayList();
                    if (infoObject.has("backdrop_path")) {
                        JsonElement backdropElement = infoObject.get("backdrop_path");
                        backdropElement.getClass();
                        if (!(backdropElement instanceof JsonNull)) {
                            JsonElement backdrop = infoObject.get("backdrop_path");
                            backdrop.getClass();
                            // The backdrop may be an array of paths or a single path
                            if (backdrop instanceof JsonArray) {
                                Iterator backdropIterator = backdrop.getAsJsonArray().iterator();
                                while (backdropIterator.hasNext()) {
                                    JsonElement item = (JsonElement) backdropIterator.next();
                                    item.getClass();
                                    if (!(item instanceof JsonNull)) {
                                        // Null entries are dropped, so ["a", null, "b"] yields two
                                        // paths.
                                        backdrops.add(item.getAsString());
                                    }
                                }
                            } else if (backdrop instanceof JsonPrimitive) {
                                backdrops.add(backdrop.getAsString());
                            }
                        }
                    }
                    // Missing or null fields arrive as "" through getStringOrEmpty; info_parse
                    // stays null when "info" is missing or null.
                    info_parse = new Info(getStringOrEmpty(infoObject, "name"), getStringOrEmpty(infoObject, "name"), getStringOrEmpty(infoObject, "cover"), getStringOrEmpty(infoObject, "category_id"), "", backdrops, getStringOrEmpty(infoObject, "genre"), getStringOrEmpty(infoObject, "plot"), getStringOrEmpty(infoObject, "cast"), getStringOrEmpty(infoObject, "rating"), getStringOrEmpty(infoObject, "director"), getStringOrEmpty(infoObject, "releaseDate"), getStringOrEmpty(infoObject, "youtube_trailer"), null, null);
                }
            }
            // Each key of the "episodes" object becomes at most one Season; the list stays empty
            // when "episodes" is missing or null.
            ArrayList seasons = new ArrayList();
            if (root.has("episodes")) {
                JsonElement episodesElement = root.get("episodes");
                episodesElement.getClass();
                if (!(episodesElement instanceof JsonNull)) {
                    JsonObject episodesObject = (JsonObject) root.get("episodes");
                    Iterator seasonIterator = episodesObject.entrySet().iterator();
                    while (seasonIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) seasonIterator.next();
                        // Keys that are not season numbers are skipped
                        int seasonNumber;
                        try {
                            // A key "1" gives season 1, while a key such as "extras" throws here
                            // and its entry is dropped.
                            seasonNumber = Integer.parseInt((String) entry.getKey());
                        } catch (NumberFormatException unused) {
                            continue;
                        }
                        ArrayList episodes = new ArrayList();
                        JsonElement value = (JsonElement) entry.getValue();
                        value.getClass();
                        // A season value that is not an array still yields a Season, just with no
                        // episodes.
                        if ((value instanceof JsonArray)) {
                            Iterator episodeIterator = ((JsonElement) entry.getValue()).getAsJsonArray().iterator();
                            while (episodeIterator.hasNext()) {
                                JsonElement episodeElement = (JsonElement) episodeIterator.next();
                                episodeElement.getClass();
                                // Array items that are not objects are passed over.
                                if (!(episodeElement instanceof JsonObject)) {
                                } else {
                                    JsonObject episodeObject = episodeElement.getAsJsonObject();
                                    String episodeId = getStringOrEmpty(episodeObject, "id");
                                    String episodeNum = getStringOrEmpty(episodeObject, "episode_num");
                                    String title = getStringOrEmpty(episodeObject, "title");
                                    String containerExtension = getStringOrEmpty(episodeObject, "container_extension");
                                    repository.getClass();

                                    // The playable URL comes from native code, built from the
                                    // episode id and container extension.
                                    String streamUrl = NativeConfig.getInstance().nativeBuildSeriesEpisodeUrl(episodeId, containerExtension);
                                    episodes.add(new Episode(episodeId, episodeNum, title, streamUrl, containerExtension));
                                }
                            }
                        }
                        seasons.add(new Season(seasonNumber, episodes));
                    }
                    // Sorting happens once, after every season has been built.
                    Collections.sort(seasons, new c_2(10));
                }
            }
            // info_parse may still be null here; the response carries whatever was parsed.
            SeriesInfoResponse seriesInfoResponse = new SeriesInfoResponse(info_parse, seasons);
            ObservableValue holder = this.seriesInfoHolder;
            // The value is replaced and callbacks fired only when the reference differs; a freshly
            // built response always differs.
            if (seriesInfoResponse != holder.value) {
                holder.value = seriesInfoResponse;
                ChangeRegistry callbacks;
                // The callback registry is read under the holder's lock and then notified outside
                // it.
                synchronized (holder) {
                    callbacks = holder.callbacks;
                }
                // Observers are only notified when some are registered
                if (callbacks != null) {
                    callbacks.notifyCallbacks(holder, 0);
                }
            }
            // postValue hands the value to the main thread, where LiveData observers receive it.
            this.seriesInfoLiveData.postValue(seriesInfoResponse);
            setLoading(false);
        } catch (Exception e) {
            // Any failure only clears the loading flag; the holder and LiveData keep their
            // previous value.
            if (e.getMessage() != null) {
                e.getMessage();
            }
            setLoading(false);
        }
    }
}
