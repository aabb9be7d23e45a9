package json;

import java.lang.reflect.Type;

/** Stands for Gson's {@code Gson}: {@code parse} is fromJson. */
public final class JsonMapper {
    public Object parse(String json, Type type) {
        return new JsonConverter().fromJson(json, type);
    }
}
