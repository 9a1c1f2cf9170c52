/*
 * Copies a calendar's fields into an ordered map for JSON writing. linkedMapOf keeps the
 * year-to-second order, and month is Calendar's zero-based value, so March is 2.
 */
package io.sentry.util

import java.util.Calendar

object c_2 {
    /** The fields of [calendar], for writing it as a JSON object. */
    @JvmStatic
    fun a(calendar: Calendar): Map<String, Any> = linkedMapOf(
        "year" to calendar.get(Calendar.YEAR),
        "month" to calendar.get(Calendar.MONTH),
        "dayOfMonth" to calendar.get(Calendar.DAY_OF_MONTH),
        "hourOfDay" to calendar.get(Calendar.HOUR_OF_DAY),
        "minute" to calendar.get(Calendar.MINUTE),
        "second" to calendar.get(Calendar.SECOND),
    )
}
