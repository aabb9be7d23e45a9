package json;

import java.util.ArrayList;

/** Stands for Gson's {@code JsonArray}: its {@code elements}. */
public class JsonArrayValue extends JsonElement {
    public final ArrayList<JsonElement> elements = new ArrayList<>();
}
