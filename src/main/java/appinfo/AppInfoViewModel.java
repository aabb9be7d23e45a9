package appinfo;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the user info page. */
public class AppInfoViewModel extends BaseViewModel {
    /**
     * Adds nothing to the base view model; both arguments pass straight through.
     */
    public AppInfoViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
