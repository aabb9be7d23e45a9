package json;

/** Stands for Gson's {@code JsonNull} (see {@link JsonNullValue}). */
public class JsonNull extends JsonNullValue {
}
