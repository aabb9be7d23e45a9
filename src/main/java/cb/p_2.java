package cb;

import kotlin.jvm.functions.Function2;

/** Stands for Kotlin's {@code kotlin.jvm.functions.Function2}: {@code i} is its invoke. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object i(Object first, Object second);

    /**
     * Kotlin calls invoke; implementers supply only i, which gets the same two arguments.
     */
    @Override
    default Object invoke(Object first, Object second) {
        return i(first, second);
    }
}
