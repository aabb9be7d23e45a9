/*
 * Fills a VPN settings fragment's view model factory from the provider reached through the
 * injector module given at construction.
 */
package switching;

import app.vpn.VpnSettingsFragment;

import component.SettingsActivityInjector;

import injector.MemberInjector;

import viewmodel.ViewModelFactory;

/** Injects the view model factory into the VPN settings page (kind 26). */
public final class IndexedHandler implements MemberInjector {
    public final int kind;
    public final SettingsActivityInjector module;

    public IndexedHandler(int kind, SettingsActivityInjector module) {
        this.kind = kind;
        this.module = module;
    }

    /**
     * The instance must be a VpnSettingsFragment, or the cast throws ClassCastException. The
     * factory is whatever the provider's get returns.
     */
    @Override
    public void injectMembers(Object instance) {
        ((VpnSettingsFragment) instance).viewModelFactory =
                (ViewModelFactory) module.module.provideViewModelFactoryProvider.get();
    }
}
