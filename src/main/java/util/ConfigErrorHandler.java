/*
 * Handles a failed remote config fetch as one of the outcomes that share the one-element
 * isCompleted array and the timeout thread. The first handler to set the flag under the array's
 * lock acts. Any later handler given the same array returns without effect.
 */
package util;

import com.britetro.mobaravip.utils.FirebaseConfigManager;

import config.ConfigCallback;

import java.util.function.Function;

/** The remote config could not be fetched: if nothing has answered yet, stops the timeout and reports the error. */
public final class ConfigErrorHandler implements Function<Throwable, Void> {
    public final FirebaseConfigManager manager;
    public final boolean[] isCompleted;
    public final Thread timeoutThread;
    public final ConfigCallback callback;

    public ConfigErrorHandler(FirebaseConfigManager manager, boolean[] isCompleted, Thread timeoutThread, ConfigCallback callback) {
        this.manager = manager;
        this.isCompleted = isCompleted;
        this.timeoutThread = timeoutThread;
        this.callback = callback;
    }

    @Override
    public Void apply(Throwable error) {
        // Checking and setting the flag in one synchronized block lets only the first outcome go
        // on. Without it, a success and an error could both reach the callback.
        synchronized (isCompleted) {
            if (isCompleted[0]) return null;
            isCompleted[0] = true;
        }
        // Interrupting the timeout thread ends its wait. The null return only satisfies Function.
        timeoutThread.interrupt();
        callback.onConfigError();
        return null;
    }
}
