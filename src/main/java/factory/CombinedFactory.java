/*
 * Builds a new AppRepository from four providers on each get, casting each provider's result to
 * the matching constructor parameter type.
 */
package factory;

import android.content.Context;

import app.db.schema.LocalRepository;

import com.britetro.mobaravip.utils.NativeConfig;

import prefs.UserCredentials;

import javax.inject.Provider;

import repository.AppRepository;

/** Provides the repository from the context, the database helper, the API helper and the preferences. */
public final class CombinedFactory implements Provider {
    public final javax.inject.Provider context;
    public final javax.inject.Provider database;
    public final javax.inject.Provider api;
    public final javax.inject.Provider preferences;

    public CombinedFactory(javax.inject.Provider context, javax.inject.Provider database, javax.inject.Provider api, javax.inject.Provider preferences) {
        this.context = context;
        this.database = database;
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        // Each call asks all four providers again, so whether the parts are shared depends on how
        // those providers are scoped. A provider that yields the wrong type fails here with a
        // ClassCastException.
        return new AppRepository((Context) context.get(), (LocalRepository) database.get(), (NativeConfig) api.get(), (UserCredentials) preferences.get());
    }
}
