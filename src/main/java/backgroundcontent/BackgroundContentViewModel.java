package backgroundcontent;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model bound to a screen with a background image and a content container. */
public class BackgroundContentViewModel extends BaseViewModel {
    /**
     * Adds nothing to the base view model; both arguments go unchanged to the base.
     */
    public BackgroundContentViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
