/*
 * Streams a store's values to a collector and turns stored read and write failures into thrown
 * exceptions. It sends a Read request when the current state isn't Data, then forwards
 * downstreamFlow, mapping each state to either a value or a throw.
 */
package app.datastore.singleprocess

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun <T : Any> SingleProcessDataStore<T>.collectData(collector: FlowCollector<T>) {
    val currentValue = downstreamFlow.value
    if (currentValue !is Data) {
        messageChannel.offer(Read(currentValue))
    }
    collector.emitAll(
        downstreamFlow
            .dropWhile { currentValue !is Data && currentValue !is WriteException && it === currentValue }
            .map {
                when (it) {
                    is Data -> it.value
                    is ReadException -> throw it.readException
                    is WriteException -> throw it.writeException
                    // This state should never appear here.
                    is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
    )
}
