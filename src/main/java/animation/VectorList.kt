package animation

class VectorList(
    initialVelocity: Float,
    targetValue: Float,
    initialValue: AnimationVector
) : VectorProvider {

    /**
     * Holds exactly initialValue.size elements, one per dimension, filled once in init.
     */
    val vectors = ArrayList<VectorElement>(initialValue.size)

    init {
        // One element per vector dimension, sharing the two scalar parameters.
        for (i in 0 until initialValue.size) {
            vectors.add(
                VectorElement(
                    initialValue = initialVelocity,
                    targetValue = targetValue,
                    velocityVector = initialValue[i]
                )
            )
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until the size fixed at
     * construction.
     */
    override fun get(index: Int): VectorElement {
        return vectors[index]
    }
}
