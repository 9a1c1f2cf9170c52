/*
 * Derives the distance and duration of a fling from its velocity, a friction value and the screen
 * density. Both come from one logarithm of the velocity's magnitude, so direction is dropped here.
 * It is kept only as FlingInfo.initialVelocity for callers to reapply.
 */
package fling

import androidx.compose.ui.unit.Density

class FlingPhysics(
    val friction: Float,
    private val density: Density
) {
    data class FlingInfo(
        val initialVelocity: Float,
        val distance: Float,
        val duration: Long
    )

    /**
     * Scales with density.density, so distances grow with pixel density.
     */
    val physicalCoefficient: Float = density.density * 386.0878f * 160.0f * 0.84f

    fun computeInfo(velocity: Float): FlingInfo {
        val logDeceleration = computeLogDeceleration(velocity)
        val multiplier = DECELERATION_RATE / (DECELERATION_RATE - 1.0)
        
        val distance = (friction * physicalCoefficient * Math.exp(multiplier * logDeceleration)).toFloat()
        val duration = (1000.0 * Math.exp(logDeceleration / (DECELERATION_RATE - 1.0))).toLong()
        
        return FlingInfo(velocity, distance, duration)
    }

    fun computeLogDeceleration(velocity: Float): Double {
        val initialInflection = friction * physicalCoefficient
        return Math.log((INFLEXION * Math.abs(velocity)).toDouble() / initialInflection)
    }

    private companion object {
        const val INFLEXION = 0.35f
    }
}
