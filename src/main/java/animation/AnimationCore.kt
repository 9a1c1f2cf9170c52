// AnimationVector's size, get, set and reset are internal to animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.newInstance
import androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec

typealias DurationBasedSpec<T> = androidx.compose.animation.core.DurationBasedAnimationSpec<T>
typealias RepeatMode = androidx.compose.animation.core.RepeatMode
typealias StartOffset = androidx.compose.animation.core.StartOffset
typealias VectorizableSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias AnimationVector = androidx.compose.animation.core.AnimationVector
typealias TwoWayConverter<T, V> = androidx.compose.animation.core.TwoWayConverter<T, V>
typealias VectorizedAnimationSpec<V> = androidx.compose.animation.core.VectorizedAnimationSpec<V>

/** The two-type form is Compose's Animation (a spec bound to its start and target). */
typealias AnimationSpec<T, V> = androidx.compose.animation.core.Animation<T, V>
typealias AnimationEndReason = androidx.compose.animation.core.AnimationEndReason

/** A spec that repeats [animation] forever (Compose's VectorizedInfiniteRepeatableSpec). */
fun <V : AnimationVector> VectorizedRepeatableSpec(
    animation: VectorizedDurationBasedAnimationSpec<V>,
    repeatMode: RepeatMode,
    initialStartOffset: StartOffset,
): VectorizedAnimationSpec<V> = VectorizedInfiniteRepeatableSpec(animation, repeatMode, initialStartOffset)

/** The animation's value at play time 0. */
fun <T, V : AnimationVector> AnimationSpec<T, V>.initialValue(): T = getValueFromNanos(0L)

/** The number of dimensions. */
val AnimationVector.size: Int get() = this.size

/** The value of dimension [index]. */
operator fun AnimationVector.get(index: Int): Float = this.get(index)

/** A vector of the same dimension as this one, holding [values]. */
fun <V : AnimationVector> V.withValues(values: FloatArray): V =
    newInstance().also { v -> values.forEachIndexed { i, value -> v[i] = value } }

/** A copy of this vector. */
fun <V : AnimationVector> V.copy(): V = withValues(FloatArray(size) { this[it] })

/** Sets every dimension to 0. */
fun AnimationVector.reset(): Unit = this.reset()
