package rxui;

import io.reactivex.rxjava3.core.Scheduler;

/** Stands for RxJava's {@code Scheduler}, as the main thread's scheduler. */
public class UiScheduler extends w9.e_2 {
    public UiScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
