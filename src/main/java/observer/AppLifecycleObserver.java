package observer;

import androidx.lifecycle.DefaultLifecycleObserver;

/** Observes the process lifecycle; the app keeps no state that depends on it. */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
}
