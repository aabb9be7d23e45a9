package z9;

/** Stands for RxJava's {@code io.reactivex.rxjava3.functions.Consumer}. */
public interface b_2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
