package watching;

import androidx.lifecycle.MutableLiveData;

import backgroundcontent.BackgroundContentViewModel;

import data.DataRepository;

import handlers.ResultHandler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.AppRepository;

/** The view model of the continue watching screen: the watch history, newest first. */
public class ContinueWatchingViewModel extends BackgroundContentViewModel {
    /**
     * Holds a List of WatchHistory; the fragment casts each value to that type.
     */
    public final MutableLiveData history = new MutableLiveData();
    private Disposable historyQuery;

    public ContinueWatchingViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }

    /** (Re)reads the whole history; the list then follows the database until the next reload. */
    public final void loadHistory() {
        // Only the newest query may set history; an earlier one left running would keep pushing
        // its own lists.
        if (historyQuery != null) {
            historyQuery.dispose();
        }
        historyQuery = repository.dataSource.observeCategoryFavourites(Integer.MAX_VALUE).subscribeOn(Schedulers.io())
                .observeOn(DataRepository.mainThread()).subscribe(list -> {
                    history.setValue(list);
                    setLoading(false);
                }, new ResultHandler(3));
        disposables.add(historyQuery);
    }
}
