/*
 * concat appends b to a, and both must be non-null.
 */
package util

/** String helpers. */
object StringUtils {
    @JvmStatic
    fun concat(a: String, b: String): String = a + b
}
