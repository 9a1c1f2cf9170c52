/*
 * Adapts a SendChannel into a FlowCollector, so each emitted value suspends until the channel
 * accepts it.
 */
package flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorDelegate<T>(
        private val downstream: SendChannel<T>
) : FlowCollector<T> {

        override suspend fun emit(value: T) {
                downstream.send(value)
        }
}
