package youtube;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the trailer player. */
public class DialogViewModel extends BaseViewModel {
    public DialogViewModel(AppRepository repository, DataRepository scheduler) {
        // Adds no state or behaviour of its own to BaseViewModel.
        super(repository, scheduler);
    }
}
