/*
 * A date provider returns points in time that are read as nanosecond timestamps.
 */
package io.sentry

/** The error reporter's SentryDate: a point in time. */
abstract class v1_2 {
    abstract fun nanoTimestamp(): Long
}

/** The error reporter's SentryDateProvider. */
fun interface w1_2 {
    fun now(): v1_2
}
