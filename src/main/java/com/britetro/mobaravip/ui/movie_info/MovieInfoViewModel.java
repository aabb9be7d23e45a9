/*
 * Turns a JSON movie-details string into a MovieInfoResponse and publishes it twice.
 * onMovieInfoDataReceived checks the text's shape and reads the "info" and "movie_data" objects.
 * It builds a stream URL through NativeConfig, gathers poster URLs with fallbacks, and assembles
 * the response. It then stores the response in movieInfoData, notifying that holder's callbacks,
 * and posts it to movieInfoUpdates. The rejection path, the success path and the catch each end by
 * clearing the loading flag.
 */
package com.britetro.mobaravip.ui.movie_info;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.data.model.MovieInfoResponse;
import com.britetro.mobaravip.data.model.StreamUrl;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import observable.CallbackRegistry;
import observable.ObservableValue;

import repository.AppRepository;

public class MovieInfoViewModel extends BaseViewModel {

    /**
     * Holder read through its value field and its callback registry; in this class only
     * onMovieInfoDataReceived writes it.
     */
    public final ObservableValue movieInfoData = new ObservableValue();

    // Observable for movie info updates
    public final MutableLiveData<MovieInfoResponse> movieInfoUpdates = new MutableLiveData<>();

    public MovieInfoViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }

    /**
     * Returns "" when the key is absent or holds JSON null, and otherwise the element's string
     * form: {"age":null} gives "" and {"age":12} gives "12". A nested object makes getAsString
     * throw, and the caller's catch absorbs that.
     */
    public static String getStringField(JsonObject obj, String key) {
        if (!obj.has(key)) return "";
        JsonElement val = obj.get(key);
        if (val instanceof JsonNull) return "";
        return obj.get(key).getAsString();
    }


    public native void loadMovieInfoData(String id);

    public void onMovieInfoDataReceived(String raw) {
        try {
            // Cheap shape check before parsing: "", "Null" and "[]" are turned away without Gson,
            // while "{bad}" passes here, fails in the parser and lands in the catch. A null raw
            // throws NullPointerException, which is also caught there.
            boolean valid = !raw.isEmpty() && !raw.equals("Null") && raw.startsWith("{") && raw.endsWith("}");
            if (!valid) { setLoading(false); return; }

            // getAsJsonObject throws if the top-level value is not an object; the catch below
            // handles it.
            JsonObject root = JsonParser.parseString(raw).getAsJsonObject();
            // A missing, null or non-object "info" or "movie_data" (servers send [] for a movie
            // without details) becomes an empty object, so every later field lookup yields "".
            JsonObject info = root.has("info") && root.get("info") instanceof JsonObject
                    ? (JsonObject) root.get("info") : new JsonObject();
            JsonObject movie = root.has("movie_data") && root.get("movie_data") instanceof JsonObject
                    ? (JsonObject) root.get("movie_data") : new JsonObject();

            String streamId = getStringField(movie, "stream_id");
            String streamName = getStringField(movie, "name");
            String ext = getStringField(movie, "container_extension");
            // The URL comes from the id and extension alone, and that one URL fills all four
            // StreamUrl slots.
            String streamUrl = NativeConfig.getInstance().nativeBuildMovieStreamUrl(streamId, ext);
            StreamUrl s = new StreamUrl(streamUrl, streamUrl, streamUrl, streamUrl);

            ArrayList<String> posters = new ArrayList<>();
            // backdrop_path may be an array or a single string. Null entries inside an array are
            // skipped, so ["a.jpg", null] gives [a.jpg] and "b.jpg" gives [b.jpg]. An object value
            // adds nothing.
            if (info.has("backdrop_path") && !(info.get("backdrop_path") instanceof JsonNull)) {
                JsonElement bc = info.get("backdrop_path");
                if (bc instanceof JsonArray) {
                    for (Object element : bc.getAsJsonArray()) {
                        JsonElement u = (JsonElement) element;
                        if (!(u instanceof JsonNull)) posters.add(u.getAsString());
                    }
                } else if (bc instanceof JsonPrimitive) {
                    posters.add(bc.getAsString());
                }
            }
            // movie_image is used as the poster only when backdrop_path yielded nothing. An empty
            // movie_image string still adds "" to the list.
            if (posters.isEmpty() && info.has("movie_image") && !(info.get("movie_image") instanceof JsonNull))
                posters.add(getStringField(info, "movie_image"));

            // The cover prefers movie_image and falls back to cover_big when movie_image is
            // missing, null or "".
            String coverImage = getStringField(info, "movie_image");
            if (coverImage.isEmpty()) coverImage = getStringField(info, "cover_big");

            Integer catId = null;
            // getAsString accepts both a number and a string id. A value that is not an integer,
            // such as "abc" or "12.0", leaves catId null.
            if (movie.has("category_id") && !(movie.get("category_id") instanceof JsonNull)) {
                try { catId = Integer.parseInt(movie.get("category_id").getAsString()); } catch (Exception e) { /* ignorar */ }
            }

            // Positional arguments whose order must match the MovieInfoResponse constructor.
            MovieInfoResponse result = new MovieInfoResponse(
                    streamId, streamName,
                    getStringField(info, "youtube_trailer"),
                    catId, coverImage, posters, s,
                    getStringField(info, "genre"), getStringField(info, "age"),
                    getStringField(info, "releasedate"), getStringField(info, "plot"),
                    getStringField(info, "cast"), getStringField(info, "duration"),
                    getStringField(info, "rating"), getStringField(info, "director"),
                    getStringField(info, "releasedate"));

            // Store the new value and notify the registered callbacks
            ObservableValue field = movieInfoData;
            // A reference comparison; result is a new object on each call, so this branch runs for
            // every parsed response.
            if (result != field.value) {
                field.value = result;
                CallbackRegistry callbacks;
                // Reads the callbacks reference under the holder's lock, then notifies outside it
                // so callbacks do not run while the lock is held.
                synchronized (field) {
                    callbacks = field.callbacks;
                }
                if (callbacks != null) {
                    callbacks.notifyCallbacks(field, 0);
                }
            }
            // postValue works from any thread; main-thread observers get the latest value, and
            // quick successive posts may merge into one.
            movieInfoUpdates.postValue(result);

            setLoading(false);
        } catch (Exception e) { if (e.getMessage() != null) { e.getMessage(); } setLoading(false); }
    }


}
