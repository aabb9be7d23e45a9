package epg;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the guide's error state, a message in place of the grid. */
public final class MessageState {
    public final String message;

    public MessageState(String message) {
        this.message = message;
    }
}
