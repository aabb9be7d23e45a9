package rxcore;

import io.reactivex.rxjava3.core.Scheduler;

/** Stands for RxJava's {@code Scheduler}, as the background scheduler. */
public class WorkScheduler extends w9.e_2 {
    public WorkScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
