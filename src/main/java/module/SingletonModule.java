package module;

import com.britetro.mobaravip.utils.NativeConfig;

import providers.ObjectProvider;

/** Provides the API helper: the native config that builds the server's URLs. */
public final class SingletonModule implements ObjectProvider {
    @Override
    public Object get() {
        return NativeConfig.getInstance();
    }
}
