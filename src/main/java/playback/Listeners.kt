/*
 * Declares an event loop's callbacks: one per iteration, given the set of event flags raised in
 * it, one event per listener, and a consumer applied to each listener.
 */
package playback

/** ExoPlayer's FlagSet: the events of one iteration. */
class Flags(private val flags: Set<Int>) {
    /**
     * A flag missing from the set, unknown ones included, reads as false.
     */
    fun contains(flag: Int) = flag in flags
}

/** ExoPlayer's ListenerSet. */
object Listeners {
    /** IterationFinishedEvent. */
    fun interface IterationFinished {
        fun onIterationFinished(listener: Any?, flags: Flags)
    }

    /** Event. */
    fun interface Event : util.ListenerSet.Event<Any?>
}

/** A consumer of each listener. */
fun interface ValueConsumer {
    fun accept(listener: Any?)
}
