package json;

/** Stands for Gson's {@code JsonObject} (see {@link JsonObjectValue}). */
public class JsonObject extends JsonObjectValue {
}
