package app.injection;

import app.ui.settings.PlayerSettingsFragment;
import app.userinfo.UserInfoFragment;

import injector.MemberInjector;

import component.SettingsActivityInjector;

import viewmodel.ViewModelFactory;

/** Injects the view model factory into PlayerSettingsFragment (kind 0) or UserInfoFragment (kind 1). */
public final class FragmentMembersInjector implements MemberInjector {
    public final SettingsActivityInjector module;
    public final int kind;

    public FragmentMembersInjector(SettingsActivityInjector module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public void injectMembers(Object instance) {
        ViewModelFactory factory = (ViewModelFactory) module.module.provideViewModelFactoryProvider.get();
        if (kind == 0) {
            ((PlayerSettingsFragment) instance).viewModelFactory = factory;
        } else {
            ((UserInfoFragment) instance).viewModelFactory = factory;
        }
    }
}
