package operators;

import com.bumptech.glide.d_2;

import function.Evaluator;

import io.reactivex.rxjava3.core.Flowable;

/** Stands for RxJava's {@code Flowable.map}: each result of the source goes through the mapper. */
public final class MapOperator extends d_2 {
    public MapOperator(QuerySource source, Evaluator mapper, int kind) {
        super(Flowable.fromPublisher(source).map(mapper::evaluate));
    }
}
