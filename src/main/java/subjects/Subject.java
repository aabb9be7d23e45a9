package subjects;

import io.reactivex.rxjava3.core.Scheduler;

import scheduling.TaskScheduler;

/** Stands for RxJava's {@code Scheduler}, as the main thread's scheduler. */
public class Subject extends TaskScheduler {
    public Subject(Scheduler scheduler) {
        super(scheduler);
    }
}
