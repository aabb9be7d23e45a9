package com.britetro.mobaravip.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter that reads a string or number token as a String. Writing casts the value to String,
 * so a value that is not a String throws ClassCastException.
 */
public class StringAdapter extends TypeAdapter<Object> {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is read as an empty string
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return "";
        }
        return reader.nextString();
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value((String) value);
    }
}
