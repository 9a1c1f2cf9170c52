/*
 * areEqual compares the packed bits, so equal NaN bits compare equal, and UNSPECIFIED leaves the
 * high half zero.
 */
package units

/** Text units packed in a Long: the unit type in the high 32 bits, the float value in the low ones. */
object UnitType {
    fun areEqual(a: Long, b: Long): Boolean = a == b
}

object UnitValue {
    /** No unit and a NaN value. */
    val UNSPECIFIED: Long = Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL
}
