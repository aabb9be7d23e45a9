package favourites;

import background.BackgroundViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the favourites screen. */
public class FavouriteViewModel extends BackgroundViewModel {
    public FavouriteViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
