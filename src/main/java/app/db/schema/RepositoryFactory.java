/*
 * Supplies objects for dependency injection. get() reads from the delegate provider and then,
 * depending on providerId, either wraps an AppDatabase in a new LocalRepositoryImpl or passes the
 * delegate's AppRepository or LocalRepositoryImpl through after a null check.
 */
package app.db.schema;

import com.britetro.mobaravip.data.local.db.AppDatabase;

import container.DependencyContainer;

import javax.inject.Provider;

import java.util.Objects;


import repository.AppRepository;

public final class RepositoryFactory implements Provider {

    public final int providerId;
    public final Provider delegate;

    public RepositoryFactory(DependencyContainer container, Provider delegate, int scopeId) {
        this.providerId = scopeId;
        this.delegate = delegate;
    }

    public RepositoryFactory(Provider delegate) {
        this.providerId = 0;
        this.delegate = delegate;
    }

    @Override
    public Object get() {

        // Id 0 is also what the one-argument constructor sets, and id 1 returns an AppRepository;
        // any other id, such as 2, takes the default branch.
        switch (providerId) {
            case 0: {

                AppDatabase database = (AppDatabase) delegate.get();
                // Each get() call builds a new repository, and the database is not null-checked
                // first.
                return new LocalRepositoryImpl(database);

            }
            case 1: {

                AppRepository obj = (AppRepository) delegate.get();

                // A null from the delegate throws NullPointerException with this message instead
                // of being returned.
                Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");

                return obj;

            }

            default: {
                // Instance provider
                LocalRepositoryImpl obj = (LocalRepositoryImpl) delegate.get();
                Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
                return obj;
            }
        }

    }

}
