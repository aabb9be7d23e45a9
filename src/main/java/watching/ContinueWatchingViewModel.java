package watching;

import backgroundcontent.BackgroundContentViewModel;

import data.DataRepository;

import repository.AppRepository;

/** The view model of the continue watching screen. */
public class ContinueWatchingViewModel extends BackgroundContentViewModel {
    public ContinueWatchingViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }
}
