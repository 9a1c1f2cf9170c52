/*
 * Makes a duration-based animation repeat without end. vectorize converts the inner spec with the
 * same converter and wraps the result, with the repeat mode and start offset, in
 * VectorizedInfiniteRepeatableSpec. Equality compares all three constructor values, so specs built
 * from equal parts are interchangeable.
 */
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec

class RepeatableSpec<T>(
    val animation: DurationBasedAnimationSpec<T>,
    val repeatMode: RepeatMode,
    val initialStartOffset: StartOffset
) : AnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> {

        return VectorizedInfiniteRepeatableSpec(
            animation.vectorize(converter),
            repeatMode,
            initialStartOffset
        )
    }

    override fun equals(other: Any?): Boolean =
        other is RepeatableSpec<*> &&
            other.animation == animation &&
            other.repeatMode == repeatMode &&
            other.initialStartOffset == initialStartOffset

    /**
     * Mixes the same three hashes with the multiplier 31, so equal specs always hash alike.
     */
    override fun hashCode(): Int =
        31 * (31 * animation.hashCode() + repeatMode.hashCode()) + initialStartOffset.hashCode()
}
