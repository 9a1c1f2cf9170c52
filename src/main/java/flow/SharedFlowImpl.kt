/*
 * An emission goes to the inner shared flow first and is copied into the ring only when the inner
 * flow accepts it. So the ring mirrors the replayed values, while collectors and subscriber counts
 * come from the inner flow.
 */
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A shared flow that keeps its newest [replay] values in a ring [buffer], as kotlinx's
 * SharedFlowImpl does: the values with indexes [head] until head + [bufferSize], each in slot
 * index & (buffer.size - 1); [replayIndex] is the first one a new collector gets. Collecting and
 * subscriber counting go through a real [MutableSharedFlow] with the same settings.
 */
open class SharedFlowImpl<T> private constructor(
    private val replay: Int,
    private val shared: MutableSharedFlow<T>,
) : MutableSharedFlow<T> by shared {

    /**
     * The inner flow gets bufferCapacity minus replay as its extra capacity, so MutableSharedFlow
     * rejects a bufferCapacity below replay with IllegalArgumentException.
     */
    constructor(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) :
        this(replay, MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow))

    protected var buffer: Array<Any?>? = null
        private set
    protected var replayIndex: Long = 0L
        private set
    protected var head: Long = 0L
        private set
    protected var bufferSize: Int = 0
        private set

    override fun tryEmit(value: T): Boolean = synchronized(this) {
        shared.tryEmit(value).also { if (it) keep(value) }
    }

    override suspend fun emit(value: T) {
        shared.emit(value)
        // The inner emit may suspend, so it runs outside the lock and only the ring update is
        // synchronized.
        synchronized(this) { keep(value) }
    }

    /** Appends [value] to the ring, dropping the oldest past [replay] values. */
    private fun keep(value: T) {
        if (replay == 0) return
        var ring = buffer ?: arrayOfNulls<Any?>(2).also { buffer = it }
        // The ring starts at 2 slots and doubles when full, so its size stays a power of two and
        // masking works as a modulo. With replay 2, emitting a, b and c grows the ring to 4, drops
        // a, and leaves head at 1 holding b and c.
        if (bufferSize == ring.size) {
            ring = arrayOfNulls<Any?>(ring.size * 2).also { grown ->
                for (i in 0 until bufferSize) grown[(head + i).toInt() and (grown.size - 1)] = ring[(head + i).toInt() and (ring.size - 1)]
            }
            buffer = ring
        }
        ring[(head + bufferSize).toInt() and (ring.size - 1)] = value
        bufferSize++
        if (bufferSize > replay) {
            ring[head.toInt() and (ring.size - 1)] = null
            head++
            bufferSize--
        }
        replayIndex = head
    }
}
