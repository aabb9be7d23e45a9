// Stands for Kotlin's kotlin.coroutines.Continuation, the name the compiled coroutine bodies use.
package sa

/**
 * An alias, not a new type, so any Continuation can be passed where c_2 is asked for.
 */
typealias c_2<T> = kotlin.coroutines.Continuation<T>
