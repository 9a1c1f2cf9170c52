/*
 * A SwitchCompat whose track and thumb are built in code from the switcher styleable. The
 * styleable is read at construction with the view's default style attribute and style, and again
 * from any resource passed to setAppearance. The view can also carry an extra drawable state set,
 * which is merged into the drawable state, saved and restored with the view state, and replaced
 * through setState.
 */
package com.fenrozo.android.lib.design.switcher

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.shapes.OvalShape
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.v_2
import appearance.StyleHost
import drawable.ChipDefaults
import drawable.ThumbDrawable
import ru.valtenia.R
import state.SwitcherState
import styleable.StyleableAttrs

public class Switcher : SwitchCompat, StyleHost {

    /**
     * Extra states merged into the drawable state; null means none, and a non-null set is kept
     * across instance state saving through SwitcherState.SavedState.
     */
    private var stateSet: IntArray? = null

    public constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(
        context,
        attrs,
        R.attr.switcher
    ) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.switcher, R.attr.switcher, R.style.Design_Widget_Switcher)
            .also { applyStyle(it) }
            .recycle()
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyStyle(a: TypedArray) {
        // Стиль применяется, только если задан хотя бы один из этих атрибутов
        val stylePropsToCheck = intArrayOf(
            1,
            5,
            3,
        )
        // If none of indexes 1, 5 or 3 holds a value, the whole array is ignored, so the earlier
        // track, thumb and state set stay as they are.
        val definedStyleProp = stylePropsToCheck.firstOrNull { element -> a.hasValue(element) }
        if (definedStyleProp != null) {
            val checked = a.getBoolean(0, false)
            // An unset or false index 0 leaves the current state set unchanged rather than
            // clearing it.
            if (checked) {
                stateSet = SwitcherState.checkedState
            }

            val thumbSize: Int = a.getDimensionPixelSize(7, -1)
            val minWidth: Int = a.getDimensionPixelSize(8, -1)
            val thumbVisualDiameter = a.getDimensionPixelSize(2, 0)
            // Centers the visible thumb inside its box: a thumbSize of 24 and a diameter of 16
            // give 4 px insets on each side. If index 7 is missing, thumbSize is -1, and with a
            // diameter of 16 the offset becomes -8.
            val thumbOffset = (thumbSize - thumbVisualDiameter) / 2

            switchMinWidth = minWidth

            trackDrawable = ChipDefaults.ChipBackgroundFactory.create(
                v_2.h1(
                    5,
                    context,
                    a,
                ),
                null,
                a.getDimensionPixelSize(6, 0),
                v_2.h1(
                    3,
                    context,
                    a,
                ),
                a.getDimensionPixelSize(4, 0),
            )
            thumbDrawable = ThumbDrawable(ThumbDrawable.State(null)).apply {
                state.shape = OvalShape()
                updateShape()
                setIntrinsicWidth(thumbSize)
                setIntrinsicHeight(thumbSize)
                state.tintColor = v_2.h1(
                    1,
                    context,
                    a,
                )
                updateTint()
                state.insetLeft = thumbOffset
                state.insetTop = thumbOffset
                state.insetRight = thumbOffset
                state.insetBottom = thumbOffset
                invalidateSelf()
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val stateSet = stateSet
        // Asks super for room for the extra states before merging, since mergeDrawableStates
        // copies them into the trailing free slots of that array.
        var drawableState: IntArray? = stateSet?.run {
            View.mergeDrawableStates(
                super.onCreateDrawableState(extraSpace + size),
                stateSet
            )
        }
        if (drawableState == null) {
            drawableState = super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    override fun onSaveInstanceState(): Parcelable {
        return stateSet?.let {
            SwitcherState.SavedState(it, super.onSaveInstanceState()!!)
        } ?: super.onSaveInstanceState()!!
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SwitcherState.SavedState -> {
                super.onRestoreInstanceState(state.superState)
                // Goes through setState so the drawable state is refreshed with the restored set.
                setState(state.stateSet)
            }

            else -> super.onRestoreInstanceState(state)
        }
    }

    public fun setState(state: IntArray) {
        // contentEquals treats a null current set as different from any array, so the first call
        // always refreshes the drawable state.
        if (!stateSet.contentEquals(state)) {
            stateSet = state
            refreshDrawableState()
        }
    }

    override fun setAppearance(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(styleRes, StyleableAttrs.switcher).also {
            applyStyle(it)
        }.recycle()
        requestLayout()
    }
}
