package completables;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

/** Stands for RxJava's {@code Completable.fromAction}: runs the action when subscribed. */
public final class StreamCompletable extends android.support.v4.media.session.a_2 {
    public StreamCompletable(int kind, Action action) {
        super(Completable.fromAction(action));
    }
}
