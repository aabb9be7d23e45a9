package json;

/** Stands for Gson's {@code JsonParseException}: the text is not the JSON that was asked for. */
public class JsonFormatException extends z7.s_2 {
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
