package z7;

/** Stands for Gson's {@code JsonParseException}: the text is not the JSON that was asked for. */
public class s_2 extends RuntimeException {
    public s_2(Throwable cause) {
        super(cause);
    }
}
