package sources;

import function.Evaluator;

import io.reactivex.rxjava3.core.Flowable;

import operators.QuerySource;

import reactive.ThemeUtils;

/** Stands for RxJava's {@code Flowable.map(mapper).firstOrError()}. */
public final class MappedSource extends ThemeUtils {
    public MappedSource(QuerySource source, Evaluator mapper) {
        super(Flowable.fromPublisher(source).map(mapper::evaluate).firstOrError());
    }
}
