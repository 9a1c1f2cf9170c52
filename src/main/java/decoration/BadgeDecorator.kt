/*
 * Paints a ring around a view and places an optional start icon. applyAttributes must run first to
 * set the colour, width and radius; onMeasure then sizes the ring and icon from the measured view,
 * and draw paints them.
 */
package decoration

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.platform.v_2

/**
 * Draws a badge's decoration under it: a ring of the decoration colour and width around the badge's
 * rounded outline (it shows where the parent does not clip), and an optional icon at the start.
 */
class BadgeDecorator {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val ring = RectF()
    private var width = 0f
    private var radius = 0f
    private var startIcon: Drawable? = null

    /** Reads the ring's colour, width and corner radius from [array] at the given indexes. */
    fun applyAttributes(
        context: Context,
        array: TypedArray,
        startIconDrawable: Drawable?,
        colorIndex: Int,
        widthIndex: Int,
        radiusIndex: Int,
    ) {
        paint.color = v_2.h1(colorIndex, context, array)?.defaultColor ?: 0
        width = array.getDimension(widthIndex, 0f)
        paint.strokeWidth = width
        radius = array.getDimension(radiusIndex, 0f)
        startIcon = startIconDrawable
    }

    fun onMeasure(view: View) {
        ring.set(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
        // Grows the rectangle by half the stroke on each side, so the centred stroke lies wholly
        // outside the view: a 100 by 40 view with width 4 gives (-2, -2, 102, 42).
        ring.inset(-width / 2, -width / 2)
        startIcon?.let { icon ->
            val top = (view.measuredHeight - icon.intrinsicHeight) / 2
            // Centres the icon vertically: a 40 px view with a 24 px icon gives bounds (0, 8, 24,
            // 32).
            icon.setBounds(0, top, icon.intrinsicWidth, top + icon.intrinsicHeight)
        }
    }

    fun draw(canvas: Canvas, view: View) {
        // The ring is skipped when its width or colour is 0; a colour that could not be read is
        // also 0.
        if (width > 0f && paint.color != 0) {
            // Adding half the width to the radius keeps the stroke's inner edge on the badge's own
            // corner curve.
            canvas.drawRoundRect(ring, radius + width / 2, radius + width / 2, paint)
        }
        startIcon?.draw(canvas)
    }
}
