package operators;

import io.reactivex.rxjava3.core.Scheduler;

import org.reactivestreams.Subscriber;

/** Stands for RxJava's {@code observeOn} subscriber (see {@code ha.d_2}). */
public class SafeObserver extends ha.d_2 {
    public SafeObserver(Subscriber downstream, Scheduler scheduler) {
        super(downstream, scheduler);
    }
}
