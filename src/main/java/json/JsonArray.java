package json;

/** Stands for Gson's {@code JsonArray} (see {@link JsonArrayValue}). */
public class JsonArray extends JsonArrayValue {
}
