package reactive;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** Stands for RxJava's {@code Single}: {@code runOn} subscribeOn, {@code deliverOn} observeOn. */
public class SingleCall<T> extends c5.h_2<T> {
    public SingleCall(Single<T> single) {
        super(single);
    }

    public SingleCall<T> runOn(Scheduler scheduler) {
        return new SingleCall<>(single.subscribeOn(scheduler));
    }

    public SingleCall<T> deliverOn(Scheduler scheduler) {
        return new SingleCall<>(single.observeOn(scheduler));
    }

    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
