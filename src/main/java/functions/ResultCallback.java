package functions;

/** Stands for RxJava's {@code io.reactivex.rxjava3.functions.Consumer}. */
public interface ResultCallback extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
