/*
 * Runnable that performs one of three home-screen loads on a HomeViewModel, chosen by the action
 * code given at construction; which thread runs it is left to the caller.
 */
package com.britetro.mobaravip.ui.home;

import repository.AppRepository;

public final class HomeLoadTask implements Runnable {
    public final HomeViewModel viewModel;
    public final int action;

    public HomeLoadTask(HomeViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            // Action 0 is a full refresh: cache and state are cleared before the forced refresh
            // request and the reload.
            case 0:
                AppRepository repository = viewModel.repository;
                repository.clearCache();
                repository.clearState();
                repository.requestRefresh("all", "forced_refresh");
                viewModel.loadHomeData();
                break;
            case 1:
                viewModel.loadLastAddedMoviesNative(AppRepository.getQuery("get_last_added_movies"));
                break;
            // Any code other than 0 or 1 loads series, so an unknown code is not rejected.
            default:
                viewModel.loadLastUpdatedSeriesNative(AppRepository.getQuery("get_last_updated_series"));
                break;
        }
    }
}
