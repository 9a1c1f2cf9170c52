/*
 * Spans report whether they are finished, and they finish with one of four statuses.
 */
package io.sentry

/** Sentry's SpanStatus. */
enum class w2_2 { OK, CANCELLED, INTERNAL_ERROR, DEADLINE_EXCEEDED }

/** Sentry's ISpan: finished once, with a status. */
interface e0_2 {
    fun isFinished(): Boolean

    fun finish(status: w2_2)
}
