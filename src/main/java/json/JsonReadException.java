package json;

/** Stands for Gson's {@code JsonSyntaxException}. */
public class JsonReadException extends JsonFormatException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
