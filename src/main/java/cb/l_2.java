package cb;

import kotlin.jvm.functions.Function1;

/** Stands for Kotlin's {@code kotlin.jvm.functions.Function1}. */
public interface l_2 extends Function1<Object, Object> {
}
