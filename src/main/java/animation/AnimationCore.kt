// AnimationVector's size, get, set and reset are internal to animation-core; the vectors' fields are public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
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
val AnimationVector.size: Int get() = when (this) {
    is AnimationVector1D -> 1
    is AnimationVector2D -> 2
    is AnimationVector3D -> 3
    is AnimationVector4D -> 4
}

/** The value of dimension [index]. */
operator fun AnimationVector.get(index: Int): Float = when (this) {
    is AnimationVector1D -> listOf(value)[index]
    is AnimationVector2D -> listOf(v1, v2)[index]
    is AnimationVector3D -> listOf(v1, v2, v3)[index]
    is AnimationVector4D -> listOf(v1, v2, v3, v4)[index]
}

/** A vector of the same dimension as this one, holding [values]. */
fun <V : AnimationVector> V.withValues(values: FloatArray): V =
    newInstance().also { v -> values.forEachIndexed { i, value -> v[i] = value } }

/** A copy of this vector. */
fun <V : AnimationVector> V.copy(): V = withValues(FloatArray(size) { this[it] })

/** Sets every dimension to 0. */
fun AnimationVector.reset(): Unit = repeat(size) { set(it, 0f) }
