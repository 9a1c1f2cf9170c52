/*
 * Holds analytics listeners and sends events to them. Release drops every listener and makes later
 * adds do nothing.
 */
package app.analytics

import util.ListenerSet

/** ExoPlayer's AnalyticsListener, as far as release needs it. */
fun interface AnalyticsListener {
    fun onPlayerReleased(eventTime: Any)
}

/** ExoPlayer's DefaultAnalyticsCollector: event times, events sent to listeners, and their release. */
class EventCollector {
    val listeners = Listeners()

    /**
     * The event time is the monotonic System.nanoTime, boxed as Any.
     */
    fun generateEventTime(): Any = System.nanoTime()

    /** Tells every listener [event] of [eventId]. */
    fun sendEvent(eventTime: Any, eventId: Int, event: ListenerSet.Event<Any?>) = listeners.forEach(event)

    /** The listeners, released once. */
    class Listeners {
        private val items = mutableListOf<Any?>()
        var released = false
            private set

        fun add(listener: Any?) {
            // Once the set has been released, new listeners are ignored without an error.
            if (!released) items += listener
        }

        // Iterates over a snapshot copy, so a listener that adds another during an event causes no
        // concurrent modification, and the new listener is not told about that event.
        fun forEach(event: ListenerSet.Event<Any?>) = items.toList().forEach(event::invoke)

        fun release() {
            items.clear()
            released = true
        }
    }
}
