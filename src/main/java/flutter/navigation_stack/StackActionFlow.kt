/*
 * Wraps the channel's raw string flow as a flow of NavigationIntent. Each string goes through the
 * channel's parseAction before it is passed downstream, one at a time, in the collector's
 * coroutine.
 */
package flutter.navigation_stack

import app.navigation.model.NavigationIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StackActionFlow(private val upstream: Flow<String>, private val channel: NavigationStackChannel) :
    Flow<NavigationIntent> {

    override suspend fun collect(collector: FlowCollector<NavigationIntent>) {
        upstream.collect(StackActionCollector(collector, channel))
    }

    private class StackActionCollector(
        private val collector: FlowCollector<NavigationIntent>,
        private val channel: NavigationStackChannel
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // Malformed JSON makes Gson throw here, which ends the collection.
            val action = channel.parseAction(value)
            collector.emit(action)
        }
    }
}
