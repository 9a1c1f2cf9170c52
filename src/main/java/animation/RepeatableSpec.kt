package animation

class RepeatableSpec<T>(
    val animation: DurationBasedSpec<T>,
    val repeatMode: RepeatMode,
    val initialStartOffset: StartOffset
) : VectorizableSpec<T> {
    /**
     * Vectorizes the inner animation with the same converter. Repeat mode and start offset pass
     * through unchanged.
     */
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> {

        return VectorizedRepeatableSpec(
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
     * Hashes the same three fields that equals compares, so equal specs always hash equally.
     */
    override fun hashCode(): Int =
        31 * (31 * animation.hashCode() + repeatMode.hashCode()) + initialStartOffset.hashCode()
}
