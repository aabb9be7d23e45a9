package da;

import io.reactivex.rxjava3.functions.Consumer;

/** Stands for RxJava's {@code ConsumerSingleObserver}: the value to the first consumer, an error to the second. */
public class d_2 extends c_2 {
    public d_2(Consumer onSuccess, Consumer onError) {
        super(onSuccess, onError);
    }
}
