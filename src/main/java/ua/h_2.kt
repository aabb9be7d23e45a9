// Stands for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda, which the compiled coroutine
// bodies extend: l is its create and n its invokeSuspend (given the result's value).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package ua

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class h_2(arity: Int, completion: Continuation<*>?) :
    SuspendLambda(arity, completion as Continuation<Any?>?) {
    /**
     * Must return a new coroutine bound to continuation; create hands its work straight to this.
     */
    abstract fun l(o: Any?, continuation: Continuation<*>): Continuation<*>

    abstract fun n(o: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        l(value, completion) as Continuation<Unit>

    /**
     * n gets result.value unwrapped: a success's value, or for a failure the wrapper holding the
     * exception; nothing is thrown here.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = n(result.value)
}
