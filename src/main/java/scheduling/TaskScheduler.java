package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

import rxui.UiScheduler;

/** Stands for RxJava's {@code Scheduler}, as the main thread's scheduler. */
public class TaskScheduler extends UiScheduler {
    public TaskScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
