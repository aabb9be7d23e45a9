/*
 * Bridges a Flowable or a Single to two consumers. onSubscribe stores the upstream in an atomic
 * slot and, for a Flowable, requests every value at once. onNext and onSuccess both go through
 * deliver to the first consumer, and onError goes to the second. dispose marks the observer ended
 * and puts itself in the slot, so a subscription that arrives afterwards finds the slot taken and
 * is cancelled.
 */
package observers;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * Stands for RxJava's consumer-based subscribers ({@code LambdaSubscriber} for a Flowable,
 * {@code ConsumerSingleObserver} for a Single): each value goes to the first consumer, an error to
 * the second; it is a Disposable, so a view model's subscriptions can end it.
 */
public class CallbackObserver implements FlowableSubscriber<Object>, SingleObserver<Object>, Disposable {
    public final Consumer onNext;
    public final Consumer onError;
    /**
     * Holds the Subscription or Disposable given to onSubscribe; after dispose it holds this
     * observer itself, which marks the slot as ended.
     */
    private final AtomicReference<Object> upstream = new AtomicReference<>();
    private volatile boolean disposed;

    /**
     * The int argument is ignored; the two-argument constructor passes 0.
     */
    public CallbackObserver(Consumer onNext, int unused, Consumer onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    public CallbackObserver(Consumer onNext, Consumer onError) {
        this(onNext, 0, onError);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // A second subscription, or one that arrives after dispose, is cancelled and never
        // replaces the first.
        if (disposed || !upstream.compareAndSet(null, subscription)) {
            subscription.cancel();
            return;
        }
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (disposed || !upstream.compareAndSet(null, disposable)) disposable.dispose();
    }

    @Override
    public void onNext(Object value) {
        deliver(onNext, value);
    }

    @Override
    public void onSuccess(Object value) {
        deliver(onNext, value);
    }

    @Override
    public void onError(Throwable error) {
        if (disposed) return;
        try {
            onError.accept(error);
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * A consumer that throws ends the subscription and cancels the upstream.
     */
    private void deliver(Consumer consumer, Object value) {
        if (disposed) return;
        try {
            consumer.accept(value);
        } catch (Throwable e) {
            dispose();
            onError(e);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Object current = upstream.getAndSet(this);
        if (current instanceof Subscription) ((Subscription) current).cancel();
        // The current != this check keeps a second dispose call from calling dispose on this
        // observer again without end.
        if (current instanceof Disposable && current != this) ((Disposable) current).dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
