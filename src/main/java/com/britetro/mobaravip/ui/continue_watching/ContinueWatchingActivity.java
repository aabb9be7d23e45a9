/*
 * Hosts the continue-watching screen. The view model comes from the injected factory and the
 * layout's background image is loaded. On a first launch, isTelevision() decides whether a TV or a
 * mobile fragment goes into the fragment container.
 */
package com.britetro.mobaravip.ui.continue_watching;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import databinding.ContinueWatchingBindingBase;

import viewmodel.ViewModelFactory;

import javax.inject.Inject;

import watching.ContinueWatchingMobileFragment;
import watching.ContinueWatchingTvFragment;
import watching.ContinueWatchingViewModel;

public class ContinueWatchingActivity extends BaseActivity {

    @Inject // Injeção do seu ViewModelFactory customizado
    public ViewModelFactory viewModelFactory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_continue_watching;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider keeps one ContinueWatchingViewModel per activity scope, so the same
        // instance survives configuration changes; viewModelFactory must be injected before this
        // runs.
        return new ViewModelProvider(this, viewModelFactory).get(ContinueWatchingViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContinueWatchingBindingBase b = (ContinueWatchingBindingBase) binding;
        loadBackground(b.backgroundImage);

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment, and replacing it again would throw that fragment away and build a new
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            isTelevision() ? new ContinueWatchingTvFragment() : new ContinueWatchingMobileFragment())
                    .commit();
        }
    }
}
