/*
 * Draws its text with a drop shadow by setting the paint's shadow layer.
 */
package app.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class ShadowSpan(
    private val dx: Float,
    private val dy: Float,
    private val radius: Float,
    private val color: Int
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        // Note the argument order: radius comes first, unlike the constructor's dx, dy, radius.
        tp.setShadowLayer(radius, dx, dy, color)
    }

}
