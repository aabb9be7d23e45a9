package ta;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands for Kotlin's {@code kotlin.coroutines.intrinsics.CoroutineSingletons}. */
public final class a_2 {
    /**
     * Compare a suspending call's result with this by reference to tell that it suspended.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
