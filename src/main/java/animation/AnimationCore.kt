// AnimationVector's size, get, set and reset are internal to animation-core; the vectors' fields are public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.newInstance

/** The animation's value at play time 0. */
fun <T, V : AnimationVector> Animation<T, V>.initialValue(): T = getValueFromNanos(0L)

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
