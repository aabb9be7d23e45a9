/*
 * Hosts video playback. It inflates activity_vod, gets a ContainerViewModel from the injected
 * factory and attaches this activity to it. On a fresh start it places the TV or phone VOD
 * fragment. Key events go first to the player view of the fragment in fragment_container, then to
 * normal activity dispatch.
 */
package com.britetro.mobaravip.ui.vod_exo;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.ui.PlayerView;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import androidx.fragment.app.FragmentManager;

import viewmodel.ViewModelFactory;

import vod.ContainerViewModel;
import vod.VodFragment;
import vod.VodPlayerFragment;
import vod.VodTvFragment;

public class VodActivity extends BaseActivity {
    public ContainerViewModel playerViewModel;

    public ViewModelFactory viewModelFactory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Kept in a field because onCreate attaches the activity to it.
        this.playerViewModel = new ViewModelProvider(this, this.viewModelFactory).get(ContainerViewModel.class);
        return playerViewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.playerViewModel.attachActivity(this);
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction backStackTransaction = fm.beginTransaction();
            backStackTransaction.replace(R.id.fragment_container, isTelevision() ? new VodTvFragment() : new VodFragment());
            backStackTransaction.commit();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The fragment in fragment_container is cast to VodPlayerFragment to reach its player
        // view; with no fragment there, dispatch falls through.
        VodPlayerFragment playerFragment = (VodPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (playerFragment != null) {
            PlayerView playerView = playerFragment.playerView;
            // A key the player view consumes stops here; otherwise the activity handles it as
            // usual.
            if (playerView != null && playerView.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
