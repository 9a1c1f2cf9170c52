/*
 * Declares one method that logs a named event with its origin and Bundle parameters.
 */
package sh

import android.os.Bundle

/** Firebase's AnalyticsConnector under its shrunk name: [a] logs an event. */
fun interface a_2 {
    fun a(origin: String, name: String, params: Bundle)
}
