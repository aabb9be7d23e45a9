package z7;

import java.lang.reflect.Type;

import json.JsonConverter;

/** Stands for Gson's {@code Gson}: {@code b} is fromJson. */
public final class l_2 {
    public Object b(String json, Type type) {
        return new JsonConverter().fromJson(json, type);
    }
}
