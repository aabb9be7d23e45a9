package data;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;


/** The schedulers: work runs in the background, results come back on the main thread. */
public class DataRepository {

    /**
     * Schedulers.io is a growing thread pool meant for blocking work such as database reads.
     */
    public Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * uiScheduler and createSubject both return the same main-thread scheduler as mainThread.
     */
    public static Scheduler uiScheduler() {
        return mainThread();
    }

    public static Scheduler createSubject() {
        return mainThread();
    }
}
