/*
 * An event pairs a payload with a class, and a handler receives it.
 */
package events

/** Firebase's Event: a [payload] of [type]. */
class Event(val type: Class<*>, val payload: Any?)

/** Firebase's EventHandler. */
fun interface EventHandler {
    fun handle(event: Event)
}
