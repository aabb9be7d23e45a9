package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import rxcore.WorkScheduler;

/** Stands for RxJava's {@code Schedulers}: {@code io} for blocking work. */
public final class SchedulerPool {
    public static final WorkScheduler io = new WorkScheduler(Schedulers.io());
}
