package app.injection;

import provide.ValueProvider;

/** The application component as its activities' injectors read it. */
public class ProviderModule {
    public ValueProvider provideViewModelFactoryProvider;
}
