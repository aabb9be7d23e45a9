package observers;

import io.reactivex.rxjava3.functions.Consumer;

/** Stands for RxJava's consumer-based subscriber or single observer (see {@code da.c_2}). */
public class SubscribeAction extends da.c_2 {
    public SubscribeAction(Consumer onNext, int unused, Consumer onError) {
        super(onNext, unused, onError);
    }

    public SubscribeAction(Consumer onNext, Consumer onError) {
        super(onNext, onError);
    }
}
