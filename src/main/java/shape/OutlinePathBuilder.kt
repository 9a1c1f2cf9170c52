/*
 * Turns corner radii and a border width into a rounded-rectangle path inside a view's content
 * bounds.
 */
package shape

import android.graphics.Path
import android.graphics.RectF

/** Builds the rounded outline of a view's content. */
class OutlinePathBuilder {

    /**
     * Sets [outPath] to [contentBounds] inset by half [borderWidth] with [cornerParams]' corners, and
     * [borderPath], when given, to the same outline.
     */
    fun build(cornerParams: CornerParams, borderWidth: Float, contentBounds: RectF, borderPath: Path?, outPath: Path) {
        // Insets by half the border width so that a stroke centred on the outline stays inside the
        // bounds; bounds 0..100 with width 4 give 2..98.
        val rect = RectF(contentBounds).apply { inset(borderWidth / 2, borderWidth / 2) }
        val radii = with(cornerParams) {
            // Path.addRoundRect takes an x and a y radius for each corner, eight values clockwise
            // from the top left.
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        // Clears any earlier outline so the new one replaces it.
        outPath.reset()
        outPath.addRoundRect(rect, radii, Path.Direction.CW)
        borderPath?.set(outPath)
    }
}
