package jsonstream;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stands for Gson's {@code com.google.gson.stream.JsonReader} and forwards to it. {@link #peek()}
 * gives the token's ordinal plus one (so 9 is {@code JsonToken.NULL}).
 */
public final class JsonReader {
    public final com.google.gson.stream.JsonReader reader;

    public JsonReader(com.google.gson.stream.JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
