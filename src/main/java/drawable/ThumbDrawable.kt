/*
 * Draws a switch thumb whose shape, tint and insets live in a copyable state object. After the
 * state changes, updateShape and updateTint push it into the drawable. A bounds change resizes the
 * shape to the inset area, and drawing shifts it by the left and top insets.
 */
package drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

/** A switch thumb: [State.shape] filled with [State.tintColor], drawn inside its bounds less the insets. */
class ThumbDrawable(val state: State) : ShapeDrawable() {

    /** What the thumb draws; a copy of [orig] when given. */
    class State(orig: State?) {
        var shape: Shape? = orig?.shape
        var tintColor: ColorStateList? = orig?.tintColor
        /**
         * Without a state to copy, the insets start at zero and the shape and tint at null.
         */
        var insetLeft: Int = orig?.insetLeft ?: 0
        var insetTop: Int = orig?.insetTop ?: 0
        var insetRight: Int = orig?.insetRight ?: 0
        var insetBottom: Int = orig?.insetBottom ?: 0
    }

    fun updateShape() {
        shape = state.shape
    }

    fun updateTint() {
        setTintList(state.tintColor)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Bounds of 48 by 32 with every inset 4 resize the shape to 40 by 24; with no shape
        // nothing is resized.
        shape?.resize(
            (bounds.width() - state.insetLeft - state.insetRight).toFloat(),
            (bounds.height() - state.insetTop - state.insetBottom).toFloat(),
        )
    }

    override fun onDraw(shape: Shape, canvas: Canvas, paint: Paint) {
        canvas.translate(state.insetLeft.toFloat(), state.insetTop.toFloat())
        super.onDraw(shape, canvas, paint)
    }
}
