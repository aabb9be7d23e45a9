package json;

import jsontree.LinkedMembers;

/** Stands for Gson's {@code JsonObject}: its {@code members} by name, in order. */
public class JsonObjectValue extends JsonElement {
    public final LinkedMembers members = new LinkedMembers();

    public JsonElement get(String key) {
        return (JsonElement) members.get(key);
    }
}
