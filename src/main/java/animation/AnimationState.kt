/*
 * Models a frame-driven animation run. AnimationState holds the observable value, the velocity,
 * the frame times and a running flag. AnimationScope advances one frame from an Animation and
 * copies itself into a state. animateToTarget repeats that on each frame-clock tick until the
 * scope stops running. Animatable wraps an AnimationState with optional bounds that clampToBounds
 * applies per dimension.
 */
package animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos

/** The state of a running animation: value, velocity, frame times and whether it runs. */
class AnimationState<T, V : AnimationVector>(
    value: T,
    val typeConverter: TwoWayConverter<T, V>,
    var velocityVector: V = typeConverter.convertToVector(value).copy().also { it.reset() },
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false,
) {
    // The backing snapshot state for value, so readers in composition see each frame's value as it
    // is written.
    val valueState: MutableState<T> = mutableStateOf(value)
    var value: T by valueState
}

/** Compose's Animatable as its run loop sees it: its state, its running flag and its bounds. */
class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    private val lowerBound: T? = null,
    private val upperBound: T? = null,
) {
    /**
     * Starts with zero velocity and not running, taken from AnimationState's defaults.
     */
    val internalState = AnimationState(value = initialValue, typeConverter = typeConverter)
    val valueState: MutableState<T> get() = internalState.valueState
    val isRunningState: MutableState<Boolean> = mutableStateOf(false)
    val value: T get() = internalState.value

    /** [value] with each dimension kept within the bounds. */
    fun clampToBounds(value: T): T {
        // With no bounds, the same instance is returned without any conversion.
        if (lowerBound == null && upperBound == null) return value
        val vector = typeConverter.convertToVector(value)
        val low = lowerBound?.let { typeConverter.convertToVector(it) }
        val high = upperBound?.let { typeConverter.convertToVector(it) }
        // A missing bound counts as infinite on that side. For example, a 1D value of 12 with
        // bounds 0 and 10 becomes 10, and 12 with only a lower bound of 0 stays 12.
        val values = FloatArray(vector.size) {
            vector[it].coerceIn(low?.get(it) ?: Float.NEGATIVE_INFINITY, high?.get(it) ?: Float.POSITIVE_INFINITY)
        }
        // When clamping changed nothing, the original value is returned rather than a converted
        // copy.
        if (values.indices.all { values[it] == vector[it] }) return value
        // Otherwise a vector of the same dimension holding the clamped floats is converted back to
        // T.
        return typeConverter.convertFromVector(vector.withValues(values))
    }
}

/** How an animation ended, with its last state. */
class AnimationResult<T, V : AnimationVector>(val endState: AnimationState<T, V>, val endReason: AnimationEndReason)

/** One frame of a running animation, handed to the frame block. */
class AnimationScope<T, V : AnimationVector>(
    val animation: Animation<T, V>,
    var value: T,
    var velocityVector: V,
    private val startTimeNanos: Long,
) {
    /**
     * The first frame's time is the start time itself.
     */
    var lastFrameTimeNanos = startTimeNanos
    /**
     * Long.MIN_VALUE stands for not finished yet.
     */
    var finishedTimeNanos = Long.MIN_VALUE
    var isRunning = true

    /** Copies this frame into [state]. */
    fun updateState(state: AnimationState<T, V>) {
        state.value = value
        // Copied, so later changes to the scope's vector do not show through the state.
        state.velocityVector = velocityVector.copy()
        state.lastFrameTimeNanos = lastFrameTimeNanos
        state.finishedTimeNanos = finishedTimeNanos
        state.isRunning = isRunning
    }

    /** Stops the animation after this frame. */
    fun cancelAnimation() {
        // The run loop checks this flag only after the frame block returns, so the current frame
        // still reaches the state.
        isRunning = false
    }

    internal fun frame(frameTimeNanos: Long) {
        // Play time is measured from the start. For example, a start of 1,000,000 ns and a frame
        // at 17,000,000 ns give 16,000,000 ns.
        val playTime = frameTimeNanos - startTimeNanos
        value = animation.getValueFromNanos(playTime)
        velocityVector = animation.getVelocityVectorFromNanos(playTime)
        lastFrameTimeNanos = frameTimeNanos
        // Once the animation reports it is finished, the flag is cleared and the loop in
        // animateToTarget stops.
        if (animation.isFinishedFromNanos(playTime)) {
            finishedTimeNanos = frameTimeNanos
            isRunning = false
        }
    }
}

/**
 * Runs [animation] frame by frame from [startTimeNanos] (the next frame when Long.MIN_VALUE), calling
 * [block] on each frame after copying the frame into [state], so a value the block pins stays.
 */
suspend fun <T, V : AnimationVector> animateToTarget(
    state: AnimationState<T, V>,
    animation: Animation<T, V>,
    startTimeNanos: Long,
    block: AnimationScope<T, V>.() -> Unit,
) {
    // Long.MIN_VALUE means waiting for the next frame and using that frame's time as the start.
    val start = if (startTimeNanos == Long.MIN_VALUE) withFrameNanos { it } else startTimeNanos
    // The velocity is copied, so the scope never writes into the state's own vector.
    val scope = AnimationScope(animation, state.value, state.velocityVector.copy(), start)
    state.isRunning = true
    // The first frame uses the start time, so the play time is 0 and the value is the animation's
    // value at time 0.
    scope.frame(start)
    scope.updateState(state)
    scope.block()
    // Ends when the animation finishes or when the block calls cancelAnimation.
    while (scope.isRunning) {
        scope.frame(withFrameNanos { it })
        scope.updateState(state)
        scope.block()
    }
    // Cleared only after the loop has ended normally.
    state.isRunning = false
}

/** Per-dimension float specs of a vectorized spring (Compose's Animations). */
interface VectorProvider {
    /**
     * Returns the spring spec used for the dimension at index.
     */
    operator fun get(index: Int): FloatSpringSpec
}
