/*
 * Contract through which a caller drives a chunk loader forward in time and asks when it next
 * needs attention.
 */
package media

/** A loader of media chunks; times are in microseconds, Long.MIN_VALUE for none. */
interface ChunkLoader {
    fun advance(longExtra: Long)

    fun getEarliestTime(): Long

    fun getNextWakeTime(): Long

    fun runUntil(i: Long): Boolean

    fun isLoading(): Boolean
}
