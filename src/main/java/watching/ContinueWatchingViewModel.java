package watching;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the continue watching screen. */
public class ContinueWatchingViewModel extends BaseViewModel {
    public ContinueWatchingViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
