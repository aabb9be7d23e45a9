package handlers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/** The app's error handlers for background loads; kind 3 logs the error and nothing else happens. */
public final class ResultHandler implements Consumer<Object> {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        // Logs at warning level with the stack trace. A value that is not a Throwable fails the
        // cast.
        Log.w("ResultHandler", "load failed", (Throwable) error);
    }
}
