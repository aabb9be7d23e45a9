package events;

import java.io.IOException;

/** Stands for AndroidX DataStore's {@code CorruptionException}. */
public class ErrorEvent extends IOException {
    /**
     * Subclasses IOException, so catch blocks for I/O failures also catch it.
     */
    public ErrorEvent(String message) {
        super(message);
    }
}
