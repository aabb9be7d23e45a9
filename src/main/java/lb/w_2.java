package lb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands for kotlinx.coroutines' {@code BuildersKt}: {@code l} is launch (its last argument marks
 * the defaulted parameters: 1 the context, 2 the start) and {@code t} withContext.
 */
public final class w_2 {
    public static Job l(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // With bit 1 set, the context passed in is ignored and the empty context is used. For
        // example, defaults 3 also drops it. Bit 2 is not checked, and start is always DEFAULT.
        if ((defaults & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Suspends the caller until block finishes in the given context, then returns its result.
     */
    public static Object t(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
