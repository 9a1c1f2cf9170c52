/*
 * Runs one animation of an Animatable inside a coroutine and reports how it ended. It marks the
 * animatable running, copies its internal state into a fresh AnimationState, and steps that state
 * with animateToTarget. Each frame is mirrored back into the animatable, and then onFrame is
 * called. A frame outside the animatable's bounds is pinned to the bound and cancels the run,
 * which then ends as BoundReached instead of Finished. Both normal exit and cancellation reset
 * velocity and frame time and clear the running flag.
 */
package animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException

internal suspend fun <T, V : AnimationVector> runAnimationCoroutine(
    animatable: Animatable<T, V>,
    targetValue: T,
    animation: Animation<T, V>,
    startTime: Long,
    onFrame: ((Animatable<T, V>) -> Unit)?
): AnimationResult<T, V> {
    lateinit var animationState: AnimationState<T, V>
    var boundReached = false
    val internalState = animatable.internalState

    try {
        val targetVector = animatable.typeConverter.convertToVector(targetValue)
        internalState.velocityVector = targetVector
        animatable.valueState.value = animation.initialValue()
        animatable.isRunningState.value = true

        // The velocity is copied so this run's state never shares the vector that gets reset at
        // the end, and finishedTimeNanos starts at Long.MIN_VALUE as an unset marker.
        animationState =
            AnimationState(
                value = internalState.valueState.value,
                typeConverter = internalState.typeConverter,
                velocityVector = internalState.velocityVector.copy(),
                lastFrameTimeNanos = internalState.lastFrameTimeNanos,
                finishedTimeNanos = Long.MIN_VALUE,
                isRunning = internalState.isRunning,
            )

        animateToTarget(animationState, animation, startTime) {
            updateState(animatable.internalState)
            val clamped = animatable.clampToBounds(value)
            // A bound was hit: pin the value there and stop the animation.
            if (clamped != value) {
                animatable.internalState.value = clamped
                animationState.value = clamped
                onFrame?.invoke(animatable)
                cancelAnimation()
                boundReached = true
            } else {
                onFrame?.invoke(animatable)
            }
        }
    } catch (e: CancellationException) {
        animatable.internalState.velocityVector.reset()
        animatable.internalState.lastFrameTimeNanos = Long.MIN_VALUE
        animatable.isRunningState.value = false
        throw e
    }
    animatable.internalState.velocityVector.reset()
    animatable.internalState.lastFrameTimeNanos = Long.MIN_VALUE
    animatable.isRunningState.value = false
    return AnimationResult(
        animationState,
        if (boundReached) AnimationEndReason.BoundReached else AnimationEndReason.Finished
    )
}
