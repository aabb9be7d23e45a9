package reactive;

import io.reactivex.rxjava3.core.Single;

import single.SingleTask;

/** Stands for RxJava's {@code io.reactivex.rxjava3.core.Single}, which it holds (see {@code c5.h_2}). */
public class ThemeUtils<T> extends SingleTask<T> {
    public ThemeUtils(Single<T> single) {
        super(single);
    }
}
