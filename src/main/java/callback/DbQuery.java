package callback;

import kotlin.jvm.functions.Function1;

/** Stands for Kotlin's {@code kotlin.jvm.functions.Function1}, as a database block. */
public interface DbQuery extends Function1<Object, Object> {
}
