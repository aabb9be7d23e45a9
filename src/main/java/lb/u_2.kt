// Stands for kotlinx.coroutines' CoroutineScope, the name the compiled coroutine bodies use.
package lb

/**
 * An alias, not a new type, so values pass freely between the two names.
 */
typealias u_2 = kotlinx.coroutines.CoroutineScope
