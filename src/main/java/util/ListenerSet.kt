/*
 * Event is a one-method callback run once per listener, and ListenerGroup fixes its type to Any?.
 */
package util

/** ExoPlayer's ListenerSet: [Event] is told each listener. */
object ListenerSet {
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}

/** ListenerSet under the name TypedCallbacks uses. */
object ListenerGroup {
    fun interface Event : ListenerSet.Event<Any?>
}
