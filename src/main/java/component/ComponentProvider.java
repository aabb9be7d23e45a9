package component;

import app.injection.SwitchingProvider;

import javax.inject.Provider;

/** Provides the injector builder of one activity: the component's id picks the switching provider's id. */
public final class ComponentProvider implements Provider {
    /** Switching provider id by component id: ContinueWatching, YouTube, Settings, Home, Intro, Series, SeriesInfo, Movies, MovieInfo, Vod, Live, Favourite. */
    private static final int[] SWITCH_IDS = {0, 15, 9, 2, 3, 7, 8, 6, 5, 14, 4, 1};

    public final AppComponent component;
    public final int id;

    public ComponentProvider(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        // id indexes the table directly, so anything outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException. Every get() returns a new switching provider.
        return new SwitchingProvider(SWITCH_IDS[id], component);
    }
}
