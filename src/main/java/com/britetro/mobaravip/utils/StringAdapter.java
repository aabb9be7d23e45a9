package com.britetro.mobaravip.utils;

import json.TypeAdapter;

import jsonstream.JsonReader;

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
}
