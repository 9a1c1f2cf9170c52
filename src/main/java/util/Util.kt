/*
 * constrainValue clamps: (15, 0, 10) gives 10. When min exceeds max, min wins.
 */
package util

/** ExoPlayer's Util. */
object Util {
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
