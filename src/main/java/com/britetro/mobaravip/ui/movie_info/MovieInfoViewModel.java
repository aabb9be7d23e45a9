package com.britetro.mobaravip.ui.movie_info;

import androidx.lifecycle.e0_2;

import app.ui.base.BaseViewModel;

import com.google.android.gms.internal.measurement.a4_2;
import com.britetro.mobaravip.data.model.MovieInfoResponse;
import com.britetro.mobaravip.data.model.StreamUrl;
import com.britetro.mobaravip.utils.NativeConfig;

import data.DataRepository;

import java.util.ArrayList;

import json.JsonArrayValue;
import json.JsonNullValue;
import json.JsonObjectValue;
import json.JsonPrimitiveValue;
import json.JsonValue;

import observable.CallbackRegistry;
import observable.ObservableValue;

import repository.AppRepository;

public class MovieInfoViewModel extends BaseViewModel {

    public final ObservableValue movieInfoData = new ObservableValue();

    // Observable for movie info updates
    public final e0_2<MovieInfoResponse> movieInfoUpdates = new e0_2<>();

    public MovieInfoViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }

    /**
     * Returns "" for an absent key or a JSON null, so callers never see null from this helper.
     */
    public static String getStringField(JsonObjectValue obj, String key) {
        if (!obj.members.containsKey(key)) return "";
        JsonValue val = obj.get(key);
        if (val instanceof JsonNullValue) return "";
        return obj.get(key).asString();
    }


    public native void loadMovieInfoData(String id);

    /**
     * Receives the raw movie info text. Anything not shaped like a JSON object, including empty or
     * the literal "Null", just ends loading.
     */
    public void onMovieInfoDataReceived(String raw) {
        try {
            boolean valid = !raw.isEmpty() && !raw.equals("Null") && raw.startsWith("{") && raw.endsWith("}");
            if (!valid) { setLoading(false); return; }

            JsonObjectValue root = a4_2.x(raw).asObject();
            // A missing, null or non-object "info" or "movie_data" (servers send [] for a movie
            // without details) becomes an empty object, so every later field lookup yields "".
            JsonObjectValue info = root.members.containsKey("info") && root.get("info") instanceof JsonObjectValue
                    ? (JsonObjectValue) root.members.get("info") : new JsonObjectValue();
            JsonObjectValue movie = root.members.containsKey("movie_data") && root.get("movie_data") instanceof JsonObjectValue
                    ? (JsonObjectValue) root.members.get("movie_data") : new JsonObjectValue();

            String streamId = getStringField(movie, "stream_id");
            String streamName = getStringField(movie, "name");
            String ext = getStringField(movie, "container_extension");
            String streamUrl = NativeConfig.getInstance().nativeBuildMovieStreamUrl(streamId, ext);
            // The same URL fills all four StreamUrl slots.
            StreamUrl s = new StreamUrl(streamUrl, streamUrl, streamUrl, streamUrl);

            ArrayList<String> posters = new ArrayList<>();
            // backdrop_path may be an array (null elements skipped) or a single string value.
            if (info.members.containsKey("backdrop_path") && !(info.get("backdrop_path") instanceof JsonNullValue)) {
                JsonValue bc = info.get("backdrop_path");
                if (bc instanceof JsonArrayValue) {
                    for (Object element : bc.asArray().elements) {
                        JsonValue u = (JsonValue) element;
                        if (!(u instanceof JsonNullValue)) posters.add(u.asString());
                    }
                } else if (bc instanceof JsonPrimitiveValue) {
                    posters.add(bc.asString());
                }
            }
            // Falls back to movie_image as the only poster when no backdrop was found.
            if (posters.isEmpty() && info.members.containsKey("movie_image") && !(info.get("movie_image") instanceof JsonNullValue))
                posters.add(getStringField(info, "movie_image"));

            String coverImage = getStringField(info, "movie_image");
            // cover_big is used only when movie_image is missing, null or empty.
            if (coverImage.isEmpty()) coverImage = getStringField(info, "cover_big");

            Integer catId = null;
            if (movie.members.containsKey("category_id") && !(movie.get("category_id") instanceof JsonNullValue)) {
                // A non-numeric category_id leaves catId null rather than failing the whole parse.
                try { catId = Integer.parseInt(movie.get("category_id").asString()); } catch (Exception e) { /* ignorar */ }
            }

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
            // Reference comparison: a freshly built result always differs, so callbacks fire on
            // every successful parse.
            if (result != field.value) {
                field.value = result;
                CallbackRegistry callbacks;
                // Only the callback registry read is synchronized; notification runs outside the
                // lock.
                synchronized (field) {
                    callbacks = field.callbacks;
                }
                if (callbacks != null) {
                    callbacks.notifyCallbacks(field, 0);
                }
            }
            // Also pushed to a second observable so both observer styles receive the result.
            movieInfoUpdates.f(result);

            setLoading(false);
        } catch (Exception e) { if (e.getMessage() != null) { e.getMessage(); } setLoading(false); }
    }


}
