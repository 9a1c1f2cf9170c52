/*
 * Drives a kotlinx withTimeoutOrNull from code that passes its continuation explicitly. It returns
 * the value, null, or the suspension marker.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Compiled forms of kotlinx helpers that the decompiled job code calls. */
object CoroutineHelpers {
    /** The value a job's state stands for; the states here carry no box, so it is the state itself. */
    fun unboxState(state: Any?): Any? = state

    /**
     * kotlinx `withTimeoutOrNull` in its compiled form: runs [block] for at most [timeMillis] as part
     * of [continuation] and returns its result, null on timeout, or COROUTINE_SUSPENDED. A
     * [WithTimeoutOrNullContinuation] re-entering with its label's sign bit set brings the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun withTimeoutOrNull(timeMillis: Long, block: Function2<*, *, *>?, continuation: Continuation<*>): Any? {
        // A negative label marks a re-entry that carries a finished result. Clearing the sign bit
        // restores the label, then the stored Result is unwrapped, and a failure is rethrown.
        if (continuation is WithTimeoutOrNullContinuation<*> && continuation.label < 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<Any?>).getOrThrow()
        }
        // On first entry, a new machine wraps the caller's continuation, so the block's result
        // returns through it.
        val machine = WithTimeoutOrNullContinuation<Any?>(continuation as Continuation<Any?>)
        machine.block = block
        val timed = block as suspend CoroutineScope.() -> Any?
        return (suspend { kotlinx.coroutines.withTimeoutOrNull(timeMillis, timed) })
            .startCoroutineUninterceptedOrReturn(machine)
    }
}
