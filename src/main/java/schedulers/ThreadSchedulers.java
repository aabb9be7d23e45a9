package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Stands for RxJava's {@code Schedulers}: {@code io} and {@code background} for database and network work. */
public final class ThreadSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler background = Schedulers.io();
}
