package data;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.Subject;

/** The schedulers: work runs in the background, results come back on the main thread. */
public class DataRepository {

    public Scheduler background() {
        return Schedulers.io();
    }

    public static Subject mainThread() {
        return new Subject(AndroidSchedulers.mainThread());
    }

    public static Subject uiScheduler() {
        return mainThread();
    }

    public static Subject createSubject() {
        return mainThread();
    }
}
