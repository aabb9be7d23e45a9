/*
 * Hosts the series detail screen. It inflates activity_series_info and gets its view model from
 * the injected factory. It attaches that view model to itself, and on a fresh start it puts the TV
 * or phone series fragment into fragment_container.
 */
package com.britetro.mobaravip.ui.series_info;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import androidx.fragment.app.FragmentManager;

import seriesinfo.ActivityAware;
import seriesinfo.SeriesInfoFragment;
import seriesinfo.SeriesInfoTvFragment;

import viewmodel.ViewModelFactory;

public class SeriesInfoActivity extends BaseActivity implements ActivityAware {
    public ViewModelFactory viewModelFactory;
    public SeriesInfoViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_series_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProvider keeps one instance per activity scope, so a configuration change
        // returns the same view model; the field keeps it for onCreate.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(SeriesInfoViewModel.class);
        return this.viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This line depends on viewModel having already been assigned by createViewModel.
        this.viewModel.attachActivity(this);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction backStackTransaction = fm.beginTransaction();
            backStackTransaction.replace(R.id.fragment_container, isTelevision() ? new SeriesInfoTvFragment() : new SeriesInfoFragment());
            backStackTransaction.commit();
        }
    }
}
