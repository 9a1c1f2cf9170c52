/*
 * Keeps the spinner's tint, width and height in one SpinnerStyleModel and routes each change
 * through setSpinnerStyle, which stores the new model and applies only the parts that differ from
 * the old one. The constructor and setAppearance read the spinner styleable into a full model.
 * setTintColor and setSize copy the current model with one field changed, so a model must already
 * be stored. onMeasure reports the model's size regardless of the parent's constraints.
 */
package com.fenrozo.android.lib.design.spinner.beduin_v2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.v_2
import appearance.StyleHost
import colorstate.toTintModel
import equality.EqualityCheck
import spinnerstyle.SpinnerStyleModel
import styleable.StyleableAttrs

public class Spinner : ProgressBar, StyleHost {

    private var styleModel: SpinnerStyleModel? = null

    /**
     * Throws if called before any model is stored, for example from setTintColor, setSize or
     * onMeasure ahead of the first setSpinnerStyle.
     */
    private fun requireStyleModel(
    ) = styleModel!!

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.spinner, 0, 0).also {
            readStyleAttributes(it)
        }.recycle()
    }

    private fun readStyleAttributes(
        style: TypedArray
    ) {
        // 4 — цвет, 2 — ширина, 3 — высота
        val tint = v_2.h1(4, context, style)
            ?.toTintModel()
        // Unlike the other spinner's reader, a missing attribute falls back to 0 instead of
        // keeping the previous size, so a style without width or height makes the view measure 0
        // in that direction.
        val width = style.getDimensionPixelSize(2, 0)
        val height = style.getDimensionPixelSize(3, 0)
        setSpinnerStyle(
            SpinnerStyleModel(
                tint = tint,
                width = width,
                height = height,
            )
        )
    }

    public fun setTintColor(
        color: ColorStateList?
    ) {
        setSpinnerStyle(
            styleModel = requireStyleModel().copy(
                tint = color?.toTintModel(),
            )
        )
    }

    public fun setSize(
        size: Int
    ) {
        setSpinnerStyle(
            styleModel = requireStyleModel().copy(
                width = size,
                height = size,
            )
        )
    }

    public fun setSpinnerStyle(
        styleModel: SpinnerStyleModel
    ) {
        val oldStyleModel = this.styleModel
        val hasChanges = EqualityCheck(styleModel, oldStyleModel)
        if (!hasChanges.equal) {
            this.styleModel = styleModel
            // The drawable is mutated before filtering so the color change does not reach other
            // users of the same drawable state; a null tint paints with color 0.
            if (EqualityCheck(styleModel.tint, oldStyleModel?.tint).equal.not()) {
                indeterminateDrawable?.apply {
                    val drawable = this.mutate()
                    drawable?.setColorFilter(
                        styleModel.tint?.colors?.defaultColor ?: 0,
                        PorterDuff.Mode.SRC_ATOP,
                    )
                }
            }
            // A layout pass is requested only when a dimension changed, since onMeasure reads
            // nothing else from the model.
            if (styleModel.height != oldStyleModel?.height || styleModel.width != oldStyleModel?.width) {
                requestLayout()
            }
        }
    }

    @SuppressLint(
        value = [
            "MissingSuperCall",
        ],
    )
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val style = requireStyleModel()
        setMeasuredDimension(
            style.width,
            style.height,
        )
    }

    override fun setAppearance(
        @StyleRes styleRes: Int
    ) {
        context.obtainStyledAttributes(
            styleRes,
            StyleableAttrs.spinner,
        ).also {
            readStyleAttributes(it)
        }.recycle()
        requestLayout()
    }
}
