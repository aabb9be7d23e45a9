/*
 * Creates the app's view models for ViewModelProvider, passing each the repository and
 * DataRepository held by the factory. create compares the requested class by identity against
 * fifteen view model classes and builds a new instance of the match. An unlisted class, including
 * a subclass of a listed one, ends in IllegalArgumentException.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.settings.SpinnerViewModel;

import appinfo.AppInfoViewModel;

import background.BackgroundViewModel;

import com.britetro.mobaravip.ui.home.HomeViewModel;
import com.britetro.mobaravip.ui.intro.IntroViewModel;
import com.britetro.mobaravip.ui.live.LiveViewModel;
import com.britetro.mobaravip.ui.movie_info.MovieInfoViewModel;
import com.britetro.mobaravip.ui.movies.MoviesViewModel;
import com.britetro.mobaravip.ui.series.SeriesViewModel;
import com.britetro.mobaravip.ui.series_info.SeriesInfoViewModel;

import data.DataRepository;

import favourites.FavouriteViewModel;

import repository.AppRepository;

import vod.ContainerViewModel;

import vpn.VpnViewModel;

import watching.ContinueWatchingViewModel;

import youtube.DialogViewModel;

/** Makes each screen's view model with the repository and the schedulers. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final AppRepository repository;
    /**
     * Passed unchanged as the second constructor argument of every view model built here.
     */
    public final DataRepository scheduler;

    public ViewModelFactory(AppRepository repository, DataRepository scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each check uses == on the Class object, so only the exact class matches. The cast to T
        // holds because the object built in each branch is that requested class.
        if (modelClass == IntroViewModel.class) return (T) new IntroViewModel(repository, scheduler);
        if (modelClass == HomeViewModel.class) return (T) new HomeViewModel(repository, scheduler);
        if (modelClass == LiveViewModel.class) return (T) new LiveViewModel(repository, scheduler);
        if (modelClass == MoviesViewModel.class) return (T) new MoviesViewModel(repository, scheduler);
        if (modelClass == MovieInfoViewModel.class) return (T) new MovieInfoViewModel(repository, scheduler);
        if (modelClass == SeriesViewModel.class) return (T) new SeriesViewModel(repository, scheduler);
        if (modelClass == SeriesInfoViewModel.class) return (T) new SeriesInfoViewModel(repository, scheduler);
        if (modelClass == FavouriteViewModel.class) return (T) new FavouriteViewModel(repository, scheduler);
        if (modelClass == ContinueWatchingViewModel.class) return (T) new ContinueWatchingViewModel(repository, scheduler);
        if (modelClass == ContainerViewModel.class) return (T) new ContainerViewModel(repository, scheduler);
        if (modelClass == DialogViewModel.class) return (T) new DialogViewModel(repository, scheduler);
        if (modelClass == BackgroundViewModel.class) return (T) new BackgroundViewModel(repository, scheduler);
        if (modelClass == SpinnerViewModel.class) return (T) new SpinnerViewModel(repository, scheduler);
        if (modelClass == AppInfoViewModel.class) return (T) new AppInfoViewModel(repository, scheduler);
        if (modelClass == VpnViewModel.class) return (T) new VpnViewModel(repository, scheduler);
        // Reached when no branch matches, for example a subclass of HomeViewModel. The message
        // carries the requested class's full name.
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
