/*
 * Hosts the settings screen. It inflates activity_settings, gets a BackgroundViewModel from the
 * injected factory and sets the binding's toolbar as the action bar. On a fresh start it puts the
 * TV or phone settings fragment into fragment_container. It returns settingsHelper as its fragment
 * injector and passes a successful request-code-1 result to the VPN page, which then reloads its
 * servers.
 */
package com.britetro.mobaravip.ui.settings;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import o9.a_2;

import com.britetro.mobaravip.R;

import databinding.FragmentContainerBindingBase;

import app.delegate.DelegatingHandler;

import app.vpn.VpnSettingsFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import background.BackgroundViewModel;
import settings.SettingsFragment;
import settings.SettingsTvFragment;

import viewmodel.ViewModelFactory;

import app.vpn.VpnConnector;

public class SettingsActivity extends BaseActivity implements a_2 {
    public DelegatingHandler settingsHelper;

    public ViewModelFactory viewModelFactory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this, this.viewModelFactory).get(BackgroundViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's binding is cast to the container binding to reach its toolbar.
        FragmentContainerBindingBase binding = (FragmentContainerBindingBase) this.binding;
        setSupportActionBar(binding.toolbar);
        // Skipped on recreation, when the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction backStackTransaction = fm.beginTransaction();
            backStackTransaction.replace(R.id.fragment_container, isTelevision() ? new SettingsTvFragment() : new SettingsFragment());
            backStackTransaction.commit();
        }
    }

    @Override
    public final DelegatingHandler supportFragmentInjector() {
        return settingsHelper;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled only while the VPN page fills the settings
        // container.
        if (requestCode == 1) {
            // The VPN page is looked up in settings_content_container, not in fragment_container.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.settings_content_container);
            if (currentFragment instanceof VpnSettingsFragment) {
                VpnConnector vpnConnector = ((VpnSettingsFragment) currentFragment).vpnConnector;
                // -1 is Activity.RESULT_OK; a cancelled result or a connector that is still null
                // leaves the server list as it is.
                if (vpnConnector != null && resultCode == -1) {
                    vpnConnector.loadServers();
                }
            }
        }
    }
}
