package json;

/** Stands for Gson's {@code JsonNull}. */
public class JsonNullValue extends JsonElement {
    @Override
    public String toString() {
        return "null";
    }
}
