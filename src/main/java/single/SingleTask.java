package single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import reactive.SingleCall;

/** Stands for RxJava's {@code Single}: {@code subscribeOn} and {@code observeOn} as named. */
public class SingleTask<T> extends SingleCall<T> {
    public SingleTask(Single<T> single) {
        super(single);
    }

    public SingleTask<T> subscribeOn(Scheduler scheduler) {
        return new SingleTask<>(single.subscribeOn(scheduler));
    }

    public SingleTask<T> observeOn(Scheduler scheduler) {
        return new SingleTask<>(single.observeOn(scheduler));
    }
}
