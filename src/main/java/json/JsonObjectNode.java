package json;

import java.util.Map;

/** Stands for Gson's {@code JsonObject}, which it holds: its {@code members} by name (each prints as JSON). */
public final class JsonObjectNode {
    public final Map<String, com.google.gson.JsonElement> members;

    public JsonObjectNode(com.google.gson.JsonObject object) {
        this.members = object.asMap();
    }
}
