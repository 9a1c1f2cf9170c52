/*
 * Presents a SharedFlowImpl of integers as a StateFlow whose value is the newest buffered entry,
 * with a locked increment.
 */
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow

internal class IntStateFlow(
        replay: Int,
        bufferSize: Int,
        onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, bufferSize, onBufferOverflow), StateFlow<Int> {

        override val value: Int
                get() = synchronized(this) {

                        val myBuffer = buffer!!
                        // Index of the most recently replayed value
                        val myLastReplayIndex = replayIndex + (head + this.bufferSize - replayIndex).toInt() - 1L

                        // Masking with the array length minus one wraps the index, e.g. index 9 in
                        // an 8-slot array lands at slot 1.
                        val lastValue = myBuffer[myLastReplayIndex.toInt().and(myBuffer.size - 1)] as Int

                        lastValue
                }

        /**
         * Emits the last value increased by [diff].
         */
        internal fun addValue(diff: Int) {
                // Reading and emitting under one lock stops concurrent calls from adding to the
                // same old value.
                synchronized(this) {
                        val lastValue = value
                        tryEmit(lastValue + diff)
                }
        }
}
