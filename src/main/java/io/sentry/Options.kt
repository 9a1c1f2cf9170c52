/*
 * Names Sentry's level type and gives the options a logger. g_2 receives f0_2 events one at a time
 * through a.
 */
package io.sentry

/** Sentry's SentryLevel. */
typealias SentryLevel = j2_2

/** Sentry's options: its [logger]. */
open class SentryOptions(val logger: z_2)

/** Sentry's g_2: hands [f0_2] events on. */
fun interface g_2 {
    fun a(event: f0_2)
}

/** A Sentry event under its shrunk name. */
class f0_2(val message: String?)
