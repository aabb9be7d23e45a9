package ha;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Stands for RxJava's {@code observeOn} subscriber: the downstream subscriber and the scheduler on
 * which it gets the values. {@code com.bumptech.glide.d_2.B} subscribes it through
 * {@code Flowable.observeOn}.
 */
public class d_2 implements FlowableSubscriber<Object> {
    public final Subscriber downstream;
    public final Scheduler scheduler;

    public d_2(Subscriber downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        downstream.onSubscribe(subscription);
    }

    @Override
    public void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
