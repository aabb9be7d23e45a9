package c5;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** Stands for RxJava's {@code Single} and forwards to it: {@code z} subscribeOn, {@code q} observeOn, {@code x} subscribe. */
public class h_2<T> {
    public final Single<T> single;

    public h_2(Single<T> single) {
        this.single = single;
    }

    public h_2<T> z(Scheduler scheduler) {
        return new h_2<>(single.subscribeOn(scheduler));
    }

    public h_2<T> q(Scheduler scheduler) {
        return new h_2<>(single.observeOn(scheduler));
    }

    public void x(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
