/*
 * DEFAULT reads the system wall clock afresh on every now() call.
 */
package timing

/** The current time in milliseconds. */
fun interface TimeSource {
    fun now(): Long
}

object TimeSources {
    @JvmField
    val DEFAULT = TimeSource { System.currentTimeMillis() }
}
