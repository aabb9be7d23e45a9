package module;

import com.britetro.mobaravip.utils.NativeConfig;

import javax.inject.Provider;

/** Provides the API helper: the native config that builds the server's URLs. */
public final class SingletonModule implements Provider {
    @Override
    public Object get() {
        // No caching here: every get asks NativeConfig.getInstance again.
        return NativeConfig.getInstance();
    }
}
