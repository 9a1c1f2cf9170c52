/*
 * Sets a fixed typeface on the paint for both measuring and drawing, so measured text widths match
 * the glyphs actually drawn.
 */
package app.text.style

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal open class CustomTypefaceSpan(
    private val typeface: Typeface,
) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint)
    }

    private fun applyCustomTypeFace(paint: TextPaint) {
        paint.typeface = typeface
    }

}
