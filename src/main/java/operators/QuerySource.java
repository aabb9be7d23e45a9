package operators;

import org.reactivestreams.Publisher;

/** Stands for RxJava's {@code Flowable} as a query's source of results. */
public interface QuerySource<T> extends Publisher<T> {
}
