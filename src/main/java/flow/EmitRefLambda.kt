package flow

import kotlinx.coroutines.flow.FlowCollector

// Passes each value on to the downstream collector
internal class EmitRefLambda<T>(
    private val collector: FlowCollector<T>
) : suspend (T) -> Unit {
    /**
     * Suspends until the wrapped collector handles the value.
     */
    override suspend fun invoke(value: T) = collector.emit(value)
}
