/*
 * Serves as the operation of a fold over an emission's coroutine context, comparing each element
 * with the element under the same key in the collector's context. Job elements are checked
 * specially: the emitting job is walked up through scope coroutines and must land on the
 * collector's job, otherwise emission throws. Other elements must be the very same instance. The
 * integer accumulator counts matches, and any mismatch resets it to Int.MIN_VALUE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class EmissionCountFold(
        private val collector: SafeCollector<*>
) : (Int, CoroutineContext.Element) -> Int {

        /**
         * Example: two matching elements take the count 0, 1, 2; a mismatch returns Int.MIN_VALUE,
         * and later matches add only one each, so the result stays hugely negative.
         */
        override fun invoke(count: Int, element: CoroutineContext.Element): Int {
                val key = element.key
                val collectorJob = collector.collectContext[key]
                if (key === Job) {
                        val collectJob = collectorJob as Job?
                        var emissionParentJob: Job? = element as Job
                        // Walk up through scope coroutines until the collector's job or another job is reached
                        while (true) {
                                val current = emissionParentJob ?: break
                                if (current === collectJob || current !is ScopeCoroutine<*>) {
                                        break
                                }
                                // A missing parent handle yields null, which ends the walk on the
                                // next pass.
                                emissionParentJob = current.parentHandle?.parent
                        }
                        // Also throws when only one side is null.
                        if (emissionParentJob !== collectJob) {
                                throw IllegalStateException(
                                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                                emissionParentJob + ", expected child of " + collectJob +
                                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                )
                        }
                        // With no job on either side the check passes but nothing is counted,
                        // since the collector has no Job to match.
                        return if (collectJob != null)
                                count + 1
                        else
                                count
                }
                return if (element === collectorJob)
                        count + 1
                else
                        Int.MIN_VALUE
        }
}
