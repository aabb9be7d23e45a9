package scope;

import dagger.internal.DoubleCheck;

import provide.ValueProvider;

/** Stands for Dagger's {@code DoubleCheck.provider}: the wrapped provider's value is made once. */
public final class SingletonCache {
    public static ValueProvider of(javax.inject.Provider provider) {
        javax.inject.Provider once = DoubleCheck.provider(provider);
        return once::get;
    }
}
