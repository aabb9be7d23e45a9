/*
 * Base view model holding two repositories, a progress flag and a CompositeDisposable that keeps
 * subscriptions until onCleared disposes them. isItemLocked and observeItemSettings read item
 * state through the repository's dao.
 */
package app.ui.base;

import io.reactivex.rxjava3.core.Scheduler;
import androidx.databinding.ObservableBoolean;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.ViewModel;
import androidx.media3.common.x_2;
import androidx.media3.exoplayer.analytics.b_2;

import repository.AppRepository;
import data.DataRepository;

import com.britetro.mobaravip.data.model.ItemSettings;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel extends ViewModel {
    public final DataRepository scheduler;
    public final AppRepository repository;

    public WeakReference<BaseActivity> activityRef;

    public final CompositeDisposable disposables;
    /**
     * Starts true, so the UI shows loading until setLoading(false) is called.
     */
    public final ObservableBoolean progress = new ObservableBoolean(true);

    public BaseViewModel(AppRepository repository, DataRepository scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.disposables = new CompositeDisposable();

        // getClass() throws NullPointerException on a null repository, failing construction early.
        repository.getClass();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final boolean isItemLocked(String type, String id) {
        var dao = repository.dao;
        // Locked state is the isFavourite check with the item_type_lock marker for this type and
        // id.
        return dao.isFavourite(type, id, "item_type_lock");
    }

    public final void setLoading(boolean value) {
        // ObservableBoolean notifies its observers only on a real change.
        progress.set(value);
    }

    public final void attachActivity(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final void observeItemSettings(String itemType, String id, String categoryId, String item_type_lock) {
        var dao = repository.dao;
        // With a row present, only its first emission is taken on the io scheduler and delivered
        // on the DataRepository scheduler, and onCleared cancels it through disposables; without
        // one, a new ItemSettings is saved.
        if (dao.existsSettingValue(itemType, id, categoryId)) {
            var single = dao.observeSettingValue(itemType, id, categoryId);
            var scheduler = Schedulers.io();
            Scheduler subject = DataRepository.createSubject();
            b_2 vm = new b_2(this, 17, item_type_lock);
            x_2 error = new x_2(19, this);
            // The current row is read once and its value replaced.
            Disposable observerList = single.firstElement().subscribeOn(scheduler).observeOn(subject).subscribe(vm, error);
            this.disposables.add(observerList);
        } else {
            repository.saveItemSettings(new ItemSettings(itemType, id, categoryId, item_type_lock));
        }
    }
}
