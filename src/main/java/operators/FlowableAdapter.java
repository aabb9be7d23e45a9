package operators;

import io.reactivex.rxjava3.core.Flowable;

import reactive.ThemeUtils;

/** Stands for RxJava's {@code Flowable.firstOrError()}: the source's first result as a Single. */
public final class FlowableAdapter extends ThemeUtils {
    public FlowableAdapter(QuerySource source) {
        super(Flowable.fromPublisher(source).firstOrError());
    }
}
