package favourites;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the favourites screen. */
public class FavouriteViewModel extends BaseViewModel {
    public FavouriteViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
