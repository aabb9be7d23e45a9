/*
 * Holds the application component's providers as public fields: twelve per-activity injector
 * providers and three shared providers. None is set in this class, so each stays null until
 * assigned.
 */
package component;

import app.injection.ProviderModule;

import javax.inject.Provider;

/** The application component: each activity's injector provider and the shared providers. */
public final class AppComponent extends ProviderModule {
    /**
     * Each injector field is a ComponentProvider. Its get() builds a new SwitchingProvider from
     * the provider's own id on every call.
     */
    public ComponentProvider homeActivityInjector;
    public ComponentProvider introActivityInjector;
    public ComponentProvider seriesActivityInjector;
    public ComponentProvider seriesInfoActivityInjector;
    public ComponentProvider moviesActivityInjector;
    public ComponentProvider movieInfoActivityInjector;
    public ComponentProvider vodActivityInjector;
    public ComponentProvider liveActivityInjector;
    public ComponentProvider favouriteActivityInjector;
    public ComponentProvider continueWatchingActivityInjector;
    public ComponentProvider youTubePlayerActivityInjector;
    public ComponentProvider settingsActivityInjector;
    public Provider contextProvider;
    public Provider moduleProvider;
    public Provider singletonProvider;
}
