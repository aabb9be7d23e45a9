/*
 * Handles a successful remote config fetch, racing other handlers built with the same one-element
 * isCompleted array. Once it wins the flag, it interrupts the timeout thread, asks the manager to
 * load the configs and reports loaded or error from that result.
 */
package util;

import com.britetro.mobaravip.utils.FirebaseConfigManager;

import config.ConfigCallback;

import java.util.function.Consumer;

/**
 * The remote config was fetched: if nothing has answered yet, stops the timeout, loads the
 * config and reports whether it loaded.
 */
public final class ConfigSuccessHandler implements Consumer<Boolean> {
    public final FirebaseConfigManager manager;
    public final boolean[] isCompleted;
    public final Thread timeoutThread;
    public final ConfigCallback callback;

    public ConfigSuccessHandler(FirebaseConfigManager manager, boolean[] isCompleted, Thread timeoutThread, ConfigCallback callback) {
        this.manager = manager;
        this.isCompleted = isCompleted;
        this.timeoutThread = timeoutThread;
        this.callback = callback;
    }

    @Override
    public void accept(Boolean activated) {
        synchronized (isCompleted) {
            if (isCompleted[0]) return;
            isCompleted[0] = true;
        }
        timeoutThread.interrupt();
        // The outcome rests on loadConfigs alone, not on the activated argument. A fetch that
        // activated nothing still reports loaded when the configs load.
        if (manager.loadConfigs()) {
            callback.onConfigLoaded();
        } else {
            callback.onConfigError();
        }
    }
}
