package ma;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Stands for RxJava's {@code Schedulers}: {@code a} is io. */
public final class f_2 {
    public static final Scheduler a = Schedulers.io();
}
