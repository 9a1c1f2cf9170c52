/*
 * Two shared counters, for font-metric passes and for layout passes; trigger raises one, and
 * outside code can read it but not set it.
 */
package e7

/** Counts the passes in which a styled text view applied its font metrics and laid its text out again. */
object TextStyleFlags {

    /** One counted kind of pass. */
    class Trigger {
        var count: Int = 0
            private set

        fun trigger() {
            count++
        }
    }

    @JvmField
    val fontMetrics = Trigger()

    @JvmField
    val layout = Trigger()
}
