package json;

import jsonstream.JsonReader;

/**
 * Stands for Gson's {@code com.google.gson.TypeAdapter}: a subclass reads through
 * {@link jsonstream.JsonReader}.
 */
public abstract class TypeAdapter extends com.google.gson.TypeAdapter<Object> {

    public abstract Object read(JsonReader reader);

    @Override
    public final Object read(com.google.gson.stream.JsonReader in) {
        return read(new JsonReader(in));
    }
}
