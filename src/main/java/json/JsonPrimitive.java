package json;

/** Stands for Gson's {@code JsonPrimitive} (see {@link JsonPrimitiveValue}). */
public class JsonPrimitive extends JsonPrimitiveValue {
    public JsonPrimitive(com.google.gson.JsonPrimitive primitive) {
        super(primitive);
    }
}
