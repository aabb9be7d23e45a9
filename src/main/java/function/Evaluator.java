package function;

/** Stands for RxJava's {@code io.reactivex.rxjava3.functions.Function}: {@code evaluate} is apply. */
public interface Evaluator extends Runnable {
    Object evaluate(Object value);
}
