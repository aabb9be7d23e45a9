/*
 * Holds a lock object for callers to synchronize on; the no-argument constructor also builds a
 * main-looper Handler with a MessageCallback given this instance.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import callbacks.MessageCallback;

public final class AppSingleton {
    public static AppSingleton INSTANCE;
    public final Object lock;

    public AppSingleton() {
        lock = new Object();
        new Handler(Looper.getMainLooper(), new MessageCallback(1, this));
    }

    // Acquires and immediately releases the lock
    public void synchronize() {
        synchronized (lock) {
            return;
        }
    }

    /**
     * Takes the lock from the caller, so several instances can share one monitor.
     */
    public AppSingleton(Object lock) {
        this.lock = lock;
    }
}
