/*
 * Pairs a packed point with a long timestamp as an immutable value.
 */
package utils

import geometry.PackedPoint

data class PointAtTime(
    val point: PackedPoint,
    val time: Long
)
