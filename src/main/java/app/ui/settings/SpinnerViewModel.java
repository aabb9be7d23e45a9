package app.ui.settings;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the player settings page. */
public class SpinnerViewModel extends BaseViewModel {
    public SpinnerViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
