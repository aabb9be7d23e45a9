/*
 * Injects a SettingsActivity. It takes the view model factory from the module's provider. It then
 * maps each of the four page fragment classes to a provider of that page's injector, and a
 * DelegatingHandler holds that map.
 */
package component;

import app.delegate.DelegatingHandler;
import app.injection.ProviderModule;
import app.injection.SwitchingProvider;
import app.settings.UserSettingsFragment;
import app.ui.settings.PlayerSettingsFragment;
import app.userinfo.UserInfoFragment;
import app.vpn.VpnSettingsFragment;

import com.google.common.collect.ImmutableMap;

import com.britetro.mobaravip.ui.settings.SettingsActivity;

import injector.MemberInjector;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

/**
 * The settings activity's subcomponent: it injects the activity's view model factory and gives the
 * activity the injector of its pages (switching provider ids 10 to 13).
 */
public final class SettingsActivityInjector implements MemberInjector {
    public final ProviderModule module;

    public SettingsActivityInjector(ProviderModule module) {
        this.module = module;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance other than a SettingsActivity fails here with a ClassCastException before
        // any field is set.
        SettingsActivity activity = (SettingsActivity) instance;
        activity.viewModelFactory = (ViewModelFactory) module.provideViewModelFactoryProvider.get();
        // buildOrThrow rejects duplicate keys, so each fragment class may be put only once. The
        // expected size of 4 matches the four puts below.
        ImmutableMap.Builder pages = ImmutableMap.builderWithExpectedSize(4);
        pages.put(PlayerSettingsFragment.class, page(10));
        pages.put(VpnSettingsFragment.class, page(11));
        pages.put(UserSettingsFragment.class, page(12));
        pages.put(UserInfoFragment.class, page(13));
        activity.settingsHelper = new DelegatingHandler(20, pages.buildOrThrow());
    }

    /**
     * Each get() on the returned provider makes a new SwitchingProvider for the given id, bound to
     * this injector, so nothing is cached between calls.
     */
    private Provider page(int providerId) {
        return () -> new SwitchingProvider(providerId, this);
    }
}
