package vod;

import app.ui.base.BaseViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the VOD player. */
public class ContainerViewModel extends BaseViewModel {
    /**
     * Adds nothing to BaseViewModel; the player reads the repository through it.
     */
    public ContainerViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
