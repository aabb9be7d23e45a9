/*
 * Inflates activity_youtube and obtains a DialogViewModel through the injected factory. On a fresh
 * start it places the TV or phone YouTube fragment into fragment_container.
 */
package com.britetro.mobaravip.ui.youtube;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import androidx.fragment.app.FragmentManager;

import viewmodel.ViewModelFactory;

import youtube.DialogViewModel;
import youtube.YouTubeFragment;
import youtube.YouTubeTvFragment;

public class YouTubePlayerActivity extends BaseActivity {
    public ViewModelFactory viewModelFactory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this, this.viewModelFactory).get(DialogViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is kept instead of adding a second one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction backStackTransaction = fm.beginTransaction();
            backStackTransaction.replace(R.id.fragment_container, isTelevision() ? new YouTubeTvFragment() : new YouTubeFragment());
            backStackTransaction.commit();
        }
    }
}
