/*
 * firstNonNull returns second only when first is null, and second may itself be null.
 */
package common

/** Guava's MoreObjects. */
object Defaults {
    @JvmStatic
    fun <T> firstNonNull(first: T?, second: T): T = first ?: second
}
