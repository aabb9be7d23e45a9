/*
 * Hosts the movie details screen. The base class supplies the layout id and gets the view model
 * through createViewModel. onCreate then hands the activity to that view model and, on a fresh
 * start only, places a television or mobile details fragment into the container.
 */
package com.britetro.mobaravip.ui.movie_info;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import viewmodel.ViewModelFactory;


import app.movieinfo.ActivityReference;
import app.movieinfo.MobileMovieInfoFragment;
import app.movieinfo.TvMovieInfoFragment;

public class MovieInfoActivity extends BaseActivity implements ActivityReference {

    /**
     * ViewModelProvider uses this factory in createViewModel to build the MovieInfoViewModel
     * instance.
     */
    public ViewModelFactory viewModelFactory;
    public MovieInfoViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Assigns the field as a side effect so that onCreate reaches the same instance.
        // ViewModelProvider returns the existing instance for this activity across configuration
        // changes.
        return viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieInfoViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.attachActivity(this);
        // On a restore, the fragment manager re-creates the earlier fragment itself, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, isTelevision() ? new TvMovieInfoFragment() : new MobileMovieInfoFragment());
            transaction.commit();
        }
    }


}
