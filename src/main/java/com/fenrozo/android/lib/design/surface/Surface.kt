/*
 * A FrameLayout that paints a shadow behind itself and clips its own drawing, children included,
 * to an outline path. onMeasure refreshes the shadow bounds and rebuilds clipPath from the
 * measured size and cornerParams. draw then uses that path, so the clip follows the latest measure
 * pass.
 */
package com.fenrozo.android.lib.design.surface

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import shadow.ShadowDrawer
import shape.CornerParams
import shape.OutlinePathBuilder
import tint.TintModel

public class Surface(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(
    context, attrs, 0, 0
) {
    private val shadowDrawer: ShadowDrawer
    private val cornerParams = CornerParams()
    private val clipPath = Path()
    private val outlinePathBuilder = OutlinePathBuilder()
    private val contentBounds = Rect()

    init {
        TintModel(0, null, null, null)
        shadowDrawer = ShadowDrawer()
        shadowDrawer.setCornerParams(CornerParams.Builder().build())
        // A ViewGroup without a background skips draw by default, which would leave both the
        // shadow and the clip unapplied.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        // The shadow is drawn before the clip is applied, so it can extend outside the outline.
        shadowDrawer.draw(canvas, this)
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        shadowDrawer.updateBounds(this)
        contentBounds.apply {
            left = 0
            top = 0
            right = measuredWidth
            bottom = measuredHeight
        }
        outlinePathBuilder.build(
            cornerParams = cornerParams,
            borderWidth = 1F,
            contentBounds = RectF(contentBounds),
            borderPath = null,
            outPath = clipPath,
        )
    }


    public fun setShadowEnabled(enabled: Boolean) {
        shadowDrawer.setEnabled(enabled)
        requestLayout()
    }
}
