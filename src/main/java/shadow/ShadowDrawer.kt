/*
 * Draws a shadowed rounded rectangle under a view. Callers set the corners and whether it is
 * enabled, call updateBounds after the view is measured, and then call draw; the white paint's
 * shadow layer makes the soft edge.
 */
package shadow

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import shape.CornerParams

/** Draws a soft shadow under a view's rounded outline (seen where its parent lets it show). */
class ShadowDrawer {

    private var cornerParams = CornerParams()
    private var enabled = true
    private val bounds = RectF()
    /**
     * The shadow layer blurs by SHADOW_RADIUS and is shifted SHADOW_DY pixels down, with no
     * horizontal shift.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(SHADOW_RADIUS, 0f, SHADOW_DY, SHADOW_COLOR)
    }

    fun setCornerParams(params: CornerParams) {
        cornerParams = params
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Takes the view's measured size as the shadow's outline. */
    fun updateBounds(view: View) {
        // Until this runs, the bounds stay empty and draw does nothing.
        bounds.set(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
    }

    fun draw(canvas: Canvas, view: View) {
        // Skips drawing while disabled, or while the view's measured width or height is zero.
        if (!enabled || bounds.isEmpty) return
        // Only the top-left radius is read, for both x and y, so every corner is drawn with that
        // radius.
        canvas.drawRoundRect(bounds, cornerParams.topLeft, cornerParams.topLeft, paint)
    }

    private companion object {
        const val SHADOW_RADIUS = 12f
        const val SHADOW_DY = 4f
        const val SHADOW_COLOR = 0x33000000
    }
}
