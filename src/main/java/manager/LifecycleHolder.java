/*
 * Adapts an AndroidX lifecycle to Glide's Lifecycle. Each added listener gets its own observer
 * that forwards the start, stop and destroy events.
 */
package manager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/** Stands for Glide's lifecycle over an AndroidX lifecycle. */
public final class LifecycleHolder implements Lifecycle {
    public final androidx.lifecycle.Lifecycle lifecycle;

    public LifecycleHolder(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // A new observer is made on every call, so adding the same listener twice delivers each
        // event twice. AndroidX replays the events up to the current state, so a listener added
        // after start gets onStart at once.
        lifecycle.addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onStart(androidx.lifecycle.LifecycleOwner owner) {
                listener.onStart();
            }

            @Override
            public void onStop(androidx.lifecycle.LifecycleOwner owner) {
                listener.onStop();
            }

            @Override
            public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                listener.onDestroy();
            }
        });
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }
}
