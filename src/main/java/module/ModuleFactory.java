package module;

import container.DependencyContainer;

import javax.inject.Provider;

/** Provides one of the module's plain values: 0 the database name, 1 the preference name, 2 the schedulers. */
public final class ModuleFactory implements Provider {
    public final DependencyContainer module;
    public final int kind;

    public ModuleFactory(DependencyContainer module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 0 or 1 falls to the schedulers, so an unexpected kind never fails.
        // It quietly returns the schedulers instead.
        switch (kind) {
            case 0:
                return module.provideDatabaseName();
            case 1:
                return module.providePreferenceName();
            default:
                return module.provideSchedulers();
        }
    }
}
