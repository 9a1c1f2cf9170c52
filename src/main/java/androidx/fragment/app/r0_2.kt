package androidx.fragment.app

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A helper group that a shrinker merged under one short name. */
object r0_2 {
    /** [date] as an ISO-8601 UTC timestamp with milliseconds. */
    @JvmStatic
    fun E(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(date)
}
