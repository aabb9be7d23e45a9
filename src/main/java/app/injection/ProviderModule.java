package app.injection;

import javax.inject.Provider;

/** The application component as its activities' injectors read it. */
public class ProviderModule {
    public Provider provideViewModelFactoryProvider;
}
