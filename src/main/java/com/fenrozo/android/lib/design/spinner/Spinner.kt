/*
 * Shows a ProgressBar whose size and indeterminate tint come from the spinner styleable. They are
 * read either from layout attributes in the two-argument constructor or from a style resource
 * through setAppearance. Both paths feed readStyleAttributes, which only overwrites what the array
 * defines, so width and height otherwise keep their earlier values. onMeasure ignores the parent's
 * constraints and reports the stored size, so a view built with the one-argument constructor
 * measures 0 by 0 until setSize or a style sets it.
 */
package com.fenrozo.android.lib.design.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.v_2
import appearance.StyleHost
import styleable.StyleableAttrs

/**
 * Спиннер здесь представляет собой стилизуемый [ProgressBar].
 */
class Spinner : ProgressBar, StyleHost {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(this, attrs)
    }

    private var width: Int = 0

    private var height: Int = 0

    override fun setAppearance(@StyleRes res: Int) {
        context.obtainStyledAttributes(res, StyleableAttrs.spinner).also {
            readStyleAttributes(it)
        }.recycle()
        requestLayout()
    }

    private fun readStyleAttributes(a: TypedArray) {
        // 4 — цвет, 2 — ширина, 3 — высота
        if (a.hasValue(4)) {
            setTintColor(v_2.h1(4, context, a))
        }
        if (a.hasValue(2)) {
            width = a.getDimensionPixelSize(2, 0)
        }
        if (a.hasValue(3)) {
            height = a.getDimensionPixelSize(3, 0)
        }
    }

    /**
     * Изменить цвет иконки
     */
    fun setTintColor(color: ColorStateList?) {
        val drawable = indeterminateDrawable?.mutate()
        // A null list gives color 0, and only the default color is used, so state-specific colors
        // are not applied.
        drawable?.setColorFilter(color?.defaultColor ?: 0, PorterDuff.Mode.SRC_ATOP)
    }

    fun setSize(size: Int) {
        width = size
        height = size
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(width, height)
    }

    companion object {

        @JvmStatic
        fun applyAttributes(target: Spinner, attrs: AttributeSet?) {
            target.context.obtainStyledAttributes(
                attrs, StyleableAttrs.spinner, 0, 0
            ).also {
                target.readStyleAttributes(it)
            }.recycle()
        }
    }
}
