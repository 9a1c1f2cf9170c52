package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatSpringSpec

class VectorList(
    dampingRatio: Float,
    stiffness: Float,
    visibilityThreshold: AnimationVector
) : VectorProvider {

    /**
     * Holds exactly visibilityThreshold.size elements, one per dimension, filled once in init.
     */
    val vectors = ArrayList<FloatSpringSpec>(visibilityThreshold.size)

    init {
        // One element per vector dimension, sharing the two scalar parameters.
        for (i in 0 until visibilityThreshold.size) {
            vectors.add(
                FloatSpringSpec(
                    dampingRatio = dampingRatio,
                    stiffness = stiffness,
                    visibilityThreshold = visibilityThreshold[i]
                )
            )
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until the size fixed at
     * construction.
     */
    override fun get(index: Int): FloatSpringSpec {
        return vectors[index]
    }
}
