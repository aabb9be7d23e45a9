package w9;

import io.reactivex.rxjava3.core.Scheduler;

/** Stands for RxJava's {@code Scheduler} and forwards to the one it holds. */
public class e_2 extends Scheduler {
    public final Scheduler scheduler;

    public e_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
