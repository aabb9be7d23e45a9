package n9;

import dagger.android.AndroidInjector;

/** Stands for dagger-android's {@code AndroidInjector}: {@code b} is inject. */
public interface a_2 extends AndroidInjector<Object> {
    void b(Object instance);

    /**
     * Implementers supply only b, and inject always forwards to it.
     */
    @Override
    default void inject(Object instance) {
        b(instance);
    }
}
