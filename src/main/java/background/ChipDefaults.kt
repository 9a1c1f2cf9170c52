/*
 * Re-exports the drawable package's chip background factory as a static Java field.
 */
package background

/** The chip background defaults, under the name this package's callers use. */
object ChipDefaults {
    @JvmField
    val ChipBackgroundFactory = drawable.ChipDefaults.ChipBackgroundFactory
}
