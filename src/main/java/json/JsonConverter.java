package json;

import a8.c_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stands for Gson's {@code com.google.gson.Gson}, which it holds: its fields are named by
 * {@code a8.c_2} as by Gson's own {@code SerializedName}, a {@link JsonObjectNode} holds an
 * object's tree, and text that is not the JSON asked for
 * throws {@link JsonReadException}.
 */
public final class JsonConverter {
    public final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                c_2 name = field.getAnnotation(c_2.class);
                return name != null ? name.value() : field.getName();
            })
            .registerTypeAdapter(JsonObjectNode.class,
                    (JsonDeserializer<JsonObjectNode>) (json, type, context) -> new JsonObjectNode(json.getAsJsonObject()))
            .create();

    public <T> T fromJson(String json, TypeToken<T> type) {
        return fromJson(json, type.getType());
    }

    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonReadException(e);
        }
    }

    public <T> T fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }

    public <T> T fromJsonToken(String json, TypeToken<T> type) {
        return fromJson(json, type.getType());
    }
}
