/*
 * Shows favourites the same way as the continue-watching screen, choosing a TV or mobile fragment
 * once. It also keeps its FavouriteViewModel in a field so that each time the screen resumes, the
 * favourites are reloaded.
 */
package com.britetro.mobaravip.ui.favourite;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;

import com.britetro.mobaravip.R;

import databinding.FavouriteBindingBase;

import viewmodel.ViewModelFactory;

import favourites.FavouriteMobileFragment;
import favourites.FavouriteTvFragment;
import favourites.FavouriteViewModel;

import javax.inject.Inject;

public class FavouriteActivity extends BaseActivity {

    /**
     * Assigned in createViewModel and null until then, which is why onResume checks it before use.
     */
    public FavouriteViewModel viewModel;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_favourite;
    }

    @Override
    public final BaseViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FavouriteViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FavouriteBindingBase b = (FavouriteBindingBase) binding;
        loadBackground(b.backgroundImage);

        // Only on a fresh start; after recreation the fragment manager has already restored the
        // fragment, and a second replace would discard it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            isTelevision() ? new FavouriteTvFragment() : new FavouriteMobileFragment())
                    .commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recarrega favoritos ao voltar para a tela
        if (viewModel != null) {
            viewModel.reloadFavourites();
        }
    }
}
