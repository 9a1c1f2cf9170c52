/*
 * Drives a Compose decay animation from FlingPhysics and FlingCurve. The start velocity fixes a
 * total distance and duration, elapsed time becomes a fraction of that duration, and the curve
 * table turns the fraction into distance and velocity coefficients. Every method recomputes the
 * physics from the velocity it is given and keeps no state between calls. The sign of the velocity
 * is applied to the unsigned distance.
 */
package fling

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.ui.unit.Density

class FlingDecay(density: Density) : FloatDecayAnimationSpec {
    private val physics: FlingPhysics = FlingPhysics(FLING_FRICTION, density)

    override val absVelocityThreshold: Float get() = 0f

    override fun getVelocityFromNanos(playTimeNanos: Long, startValue: Float, velocity: Float): Float {
        // Integer division truncates the play time to whole milliseconds.
        val playTimeMillis = playTimeNanos / NANOS_PER_MILLI
        val flingInfo = physics.computeInfo(velocity)
        val durationMillis = flingInfo.duration
        
        // A zero duration jumps straight to progress 1, where the curve gives distance 1 and
        // velocity 0.
        val progress = if (durationMillis > 0) {
            playTimeMillis.toFloat() / durationMillis.toFloat()
        } else {
            1f
        }
        
        val splineResult = FlingCurve.computeFlingResult(progress)
        val signVelocity = Math.signum(flingInfo.initialVelocity)
        
        val velocityFromSpline = signVelocity * splineResult.velocityCoefficient
        // velocityCoefficient is distance fraction per time fraction. Example: coefficient 2,
        // distance 500, duration 1000 ms gives 1 per ms, returned as 1000 per second.
        // A zero-length fling has no velocity left.
        val distancePerMillis = if (durationMillis > 0) velocityFromSpline * flingInfo.distance / durationMillis.toFloat() else 0f
        
        return distancePerMillis * MILLIS_PER_SECOND
    }

    override fun getValueFromNanos(playTimeNanos: Long, startValue: Float, startVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / NANOS_PER_MILLI
        val flingInfo = physics.computeInfo(startVelocity)
        val durationMillis = flingInfo.duration
        
        val progress = if (durationMillis > 0) {
            playTimeMillis.toFloat() / durationMillis.toFloat()
        } else {
            1f
        }
        
        val splineResult = FlingCurve.computeFlingResult(progress)
        val signVelocity = Math.signum(flingInfo.initialVelocity)
        
        // Example: with start 100, distance 500, a negative velocity and progress past 1, this
        // gives 100 - 500 = -400, the same end value that getTargetValue returns.
        return startValue + (flingInfo.distance * signVelocity * splineResult.distanceCoefficient)
    }

    override fun getDurationNanos(startValue: Float, velocity: Float): Long {
        val decelerationFactor = physics.computeLogDeceleration(velocity)
        // Uses the same duration formula as FlingPhysics.computeInfo. toLong drops the fraction of
        // a millisecond before scaling, so 812.7 ms becomes 812_000_000 ns.
        val timeMillis = 1000.0 * Math.exp(decelerationFactor / (DECELERATION_RATE - 1.0))
        return timeMillis.toLong() * NANOS_PER_MILLI
    }

    override fun getTargetValue(startValue: Float, startVelocity: Float): Float {
        val logDeceleration = physics.computeLogDeceleration(startVelocity)
        val multiplier = DECELERATION_RATE / (DECELERATION_RATE - 1.0)
        val exponent = multiplier * logDeceleration
        // Repeats the distance formula of computeInfo without building a FlingInfo.
        val distance = (physics.friction * physics.physicalCoefficient * Math.exp(exponent)).toFloat()
        return startValue + (Math.signum(startVelocity) * distance)
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1000f
        const val NANOS_PER_MILLI = 1_000_000L
    }
}
