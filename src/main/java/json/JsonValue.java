package json;

import com.google.gson.JsonParser;

/**
 * Stands for Gson's {@code com.google.gson.JsonElement} as one naming of it reads the tree:
 * {@code asObject}, {@code asArray}, {@code asString}. The tree is built from Gson's own parse.
 */
public abstract class JsonValue {

    /** Gson's parse of the text, as this tree. */
    public static JsonElement parse(String text) {
        return wrap(JsonParser.parseString(text));
    }

    public static JsonElement wrap(com.google.gson.JsonElement element) {
        if (element == null || element.isJsonNull()) return new JsonNull();
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : element.getAsJsonObject().entrySet()) {
                object.members.put(e.getKey(), wrap(e.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (com.google.gson.JsonElement e : element.getAsJsonArray()) array.elements.add(wrap(e));
            return array;
        }
        return new JsonPrimitive(element.getAsJsonPrimitive());
    }

    public JsonObjectValue asObject() {
        return (JsonObjectValue) this;
    }

    public JsonArrayValue asArray() {
        return (JsonArrayValue) this;
    }

    public String asString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
