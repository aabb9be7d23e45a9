package com.britetro.mobaravip.utils;

import json.TypeAdapter;

import jsonstream.JsonReader;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads JSON strings and returns an empty string for JSON null.
 */
public class StringAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader reader) {
        // A JSON null is read as an empty string
        if (reader.peek() == 9) {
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
