package binding;

import android.content.Context;

import container.DependencyContainer;

import data.DataRepository;

import module.ModuleFactory;

import javax.inject.Provider;

import repository.AppRepository;

/**
 * Provides what needs a value from another provider: the database (from its name and the
 * context), kind 0 the preferences (from the context and their name), kind 1 the view model
 * factory (from the repository and the schedulers).
 */
public final class ProviderWithArgs implements Provider {
    public final DependencyContainer module;
    public final javax.inject.Provider first;
    public final ModuleFactory second;
    public final int kind;

    /**
     * This is the database case: the name provider is kept as second and the context as first,
     * matching the default branch.
     */
    public ProviderWithArgs(DependencyContainer module, ModuleFactory name, javax.inject.Provider context) {
        this.module = module;
        this.second = name;
        this.first = context;
        this.kind = 2;
    }

    public ProviderWithArgs(javax.inject.Provider first, ModuleFactory second, int kind) {
        // The module is taken from second, so second must not be null here.
        this.module = second.module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 0 and 1 falls to the database branch. Every get() asks the inner
        // providers again; nothing is cached here.
        switch (kind) {
            case 0:
                return module.providePreferences((Context) first.get(), (String) second.get());
            case 1:
                return module.provideViewModelFactory((AppRepository) first.get(), (DataRepository) second.get());
            default:
                return module.provideAppDatabase((String) second.get(), (Context) first.get());
        }
    }
}
