package manager;

import androidx.lifecycle.Lifecycle;

import app.data.db.DataHolder;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

/** Stands for Glide's listener that forgets a lifecycle's request manager once it is destroyed. */
public final class LifecycleRemover implements LifecycleListener {
    public final DataHolder owner;
    public final Lifecycle lifecycle;

    public LifecycleRemover(DataHolder owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Drops this lifecycle's entry from the holder's map. The owner's current value must be a Map,
     * or the cast throws.
     */
    @Override
    public void onDestroy() {
        ((Map) owner.current).remove(lifecycle);
    }
}
