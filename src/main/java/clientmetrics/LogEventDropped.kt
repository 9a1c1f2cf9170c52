/*
 * Pairs a dropped-event count with its Reason; each reason's number equals its declaration
 * position, from 0 to 6.
 */
package clientmetrics

/** Datatransport's LogEventDropped: how many events of a source were dropped, and why. */
open class LogEventDropped(val eventsDroppedCount: Long, val reason: Reason) {
    enum class Reason(val number: Int) {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6),
    }
}
