package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/** Stands for RxJava's {@code io.reactivex.rxjava3.core.Single} over a source. */
public class ThemeUtils<T> extends Single<T> {
    public final SingleSource<T> source;

    public ThemeUtils(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
