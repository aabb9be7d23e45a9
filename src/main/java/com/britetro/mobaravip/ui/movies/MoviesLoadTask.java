/*
 * Runs one movie data request without doing any threading itself. Kind 0 builds a get_vod_streams
 * request for loadMoviesData, and any other kind builds a get_vod_categories request for
 * loadMovieCategoriesData.
 */
package com.britetro.mobaravip.ui.movies;

import repository.AppRepository;

public final class MoviesLoadTask implements Runnable {
    public final int kind;
    public final MoviesViewModel viewModel;

    public MoviesLoadTask(MoviesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MoviesViewModel moviesViewModel = this.viewModel;
                moviesViewModel.loadMoviesData(AppRepository.buildRequest("get_vod_streams"));
                break;
            default:
                MoviesViewModel categoriesViewModel = this.viewModel;
                categoriesViewModel.loadMovieCategoriesData(AppRepository.buildRequest("get_vod_categories"));
        }
    }
}
