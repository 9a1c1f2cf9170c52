/*
 * Single-method interface, so a lambda can stand in for the sender.
 */
package cache

/** Sentry's SendCachedEnvelope: sends the events cached on disk. */
fun interface CachedEventSender {
    fun send()
}
