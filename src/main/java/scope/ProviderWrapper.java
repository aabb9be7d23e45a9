package scope;

import android.content.Context;

import container.DependencyContainer;

import javax.inject.Provider;

/**
 * Built on the application: provides it. Built on the module and a provider: kind 1 provides the
 * application as the context, kind 2 provides the preferences as they are.
 */
public final class ProviderWrapper implements Provider {
    public final Object instance;
    public final DependencyContainer module;
    public final javax.inject.Provider source;
    public final int kind;

    public ProviderWrapper(Object instance) {
        this.instance = instance;
        // The module is kept but never read by get.
        this.module = null;
        this.source = null;
        this.kind = 0;
    }

    public ProviderWrapper(DependencyContainer module, javax.inject.Provider source, int kind) {
        this.instance = null;
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 0 comes only from the one-argument constructor. Any kind other than 0 or 1 returns
        // the source's value as it is.
        switch (kind) {
            case 0:
                return instance;
            case 1:
                // The cast fails here with ClassCastException if the source does not give a
                // Context.
                return (Context) source.get();
            default:
                return source.get();
        }
    }
}
