package background;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the settings screen. */
public class BackgroundViewModel extends BaseViewModel {
    /**
     * Adds nothing to the base view model; both arguments pass straight through.
     */
    public BackgroundViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
