package json;

/** Stands for Gson's {@code JsonElement}: {@code getAsJsonObject}, {@code getAsJsonArray}, {@code getAsString}. */
public abstract class JsonElement extends JsonValue {
    public JsonObject getAsJsonObject() {
        return (JsonObject) this;
    }

    public JsonArray getAsJsonArray() {
        return (JsonArray) this;
    }

    public String getAsString() {
        return asString();
    }
}
