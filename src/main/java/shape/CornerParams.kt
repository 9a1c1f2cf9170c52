/*
 * Holds the four corner radii of a rounded outline in pixels; each radius left out takes the
 * default.
 */
package shape

import android.content.res.Resources

/** Corner radii of a rounded outline in pixels, clockwise from the top left; 16dp each by default. */
class CornerParams(
    val topLeft: Float = DEFAULT_RADIUS,
    val topRight: Float = DEFAULT_RADIUS,
    val bottomRight: Float = DEFAULT_RADIUS,
    val bottomLeft: Float = DEFAULT_RADIUS,
) {
    class Builder {
        fun build(): CornerParams = CornerParams()
    }

    private companion object {
        /**
         * 16dp in pixels at the system display density, for example 16 × 2.625 = 42 px.
         */
        val DEFAULT_RADIUS = 16 * Resources.getSystem().displayMetrics.density
    }
}
