package animation

import androidx.compose.animation.core.FloatDecayAnimationSpec

/**
 * Compose's FloatDecayAnimationSpec under its shrunk names: [b] velocity, [c] value, [d] duration and
 * [e] target value; [a] stands for the velocity threshold, which is 0.
 */
interface w_2 : FloatDecayAnimationSpec {
    fun a()

    fun b(velocity: Float, playTimeNanos: Long): Float

    fun c(startValue: Float, endVelocity: Float, playTimeNanos: Long): Float

    fun d(velocity: Float): Long

    fun e(startValue: Float, startVelocity: Float): Float

    override val absVelocityThreshold: Float get() = 0f

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float) =
        c(initialValue, initialVelocity, playTimeNanos)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float) =
        b(initialVelocity, playTimeNanos)

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float) = d(initialVelocity)

    override fun getTargetValue(initialValue: Float, initialVelocity: Float) = e(initialValue, initialVelocity)
}
