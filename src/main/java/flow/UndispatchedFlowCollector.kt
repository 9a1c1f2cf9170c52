/*
 * Sends each value into the wrapped collector under a fixed coroutine context without
 * redispatching, swapping thread-context elements in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedFlowCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once from the context and reused for every emission.
     */
    private val contextState: Any = threadContextElements(context)

    // Created once and reused for every emission
    private val emitter = EmitRefLambda(collector)

    override suspend fun emit(value: T) = withContextUndispatched(context, value, contextState, emitter)
}
