package favourites;

import androidx.lifecycle.MutableLiveData;

import background.BackgroundViewModel;

import data.DataRepository;

import handlers.ResultHandler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.AppRepository;

/** The view model of the favourites screen: the favourite movies and series, newest first. */
public class FavouriteViewModel extends BackgroundViewModel {
    public final MutableLiveData favourites = new MutableLiveData();
    private Disposable favouritesQuery;

    public FavouriteViewModel(AppRepository repository, DataRepository scheduler) {
        super(repository, scheduler);
    }

    /** (Re)reads the favourites; the list then follows the database until the next reload. */
    public final void reloadFavourites() {
        // The previous query is disposed first, so two subscriptions never both write to
        // favourites.
        if (favouritesQuery != null) {
            favouritesQuery.dispose();
        }
        // The read runs on the io pool, and results are delivered on the main thread because
        // LiveData's setValue must be called there.
        favouritesQuery = repository.database.observeSettings().subscribeOn(Schedulers.io())
                .observeOn(DataRepository.mainThread()).subscribe(list -> {
                    favourites.setValue(list);
                    setLoading(false);
                }, new ResultHandler(3));
        // Also added to disposables, so clearing the view model stops the query as well.
        disposables.add(favouritesQuery);
    }
}
