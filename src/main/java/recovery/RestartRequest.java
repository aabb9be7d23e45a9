package recovery;

/** Stands for the library's answer to a corrupt data store: start again from an empty one. */
public final class RestartRequest {
    public final boolean restart;

    /**
     * Fixed at construction, so the answer cannot change later.
     */
    public RestartRequest(boolean restart) {
        this.restart = restart;
    }
}
