/*
 * An event pairs a payload with a class; a subscriber takes each event.
 */
package eventbus

/** Firebase's Event: a [payload] of [type]. */
class Event(val type: Class<*>, val payload: Any?)

/** Firebase's Publisher/Subscriber pair. */
object EventSource {
    fun interface Subscriber {
        fun onEvent(event: Event)
    }
}
