/*
 * Slants text horizontally by adding skewX to the paint for both measuring and drawing.
 */
package app.text.style

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class TextSkewSpan(
    private val skewX: Float,
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    private fun apply(paint: TextPaint) {
        // Adding, not assigning, lets skews already on the paint accumulate.
        paint.textSkewX += skewX
    }

}
