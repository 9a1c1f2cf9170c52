/*
 * Turns any value, null included, into a report string.
 */
package encoding

/** Crashlytics' report JSON encoder. */
fun interface ReportEncoder {
    fun encode(value: Any?): String
}
