package json;

/** Stands for Gson's {@code JsonPrimitive}, which it holds. */
public class JsonPrimitiveValue extends JsonElement {
    public final com.google.gson.JsonPrimitive primitive;

    public JsonPrimitiveValue(com.google.gson.JsonPrimitive primitive) {
        this.primitive = primitive;
    }

    @Override
    public String asString() {
        return primitive.getAsString();
    }

    @Override
    public String toString() {
        return primitive.toString();
    }
}
