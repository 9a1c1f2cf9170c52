/*
 * Builds chip backgrounds: a rounded shape with an optional border, switched to a second tint
 * while pressed when one is given.
 */
package drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

object ChipDefaults {

    object ChipBackgroundFactory {

        /**
         * A rounded background tinted by [tint] (by [pressedTint] while pressed, when given), with a
         * [borderWidth] border in [borderColor].
         */
        fun create(
            tint: ColorStateList?,
            pressedTint: ColorStateList?,
            radius: Int,
            borderColor: ColorStateList?,
            borderWidth: Int,
        ): Drawable {
            // Without a pressed tint, the single shape is the whole background and no state list
            // is made.
            val normal = shape(tint, radius, borderColor, borderWidth)
            if (pressedTint == null) return normal
            return StateListDrawable().apply {
                // The pressed entry must come first: a state list takes the first matching entry,
                // and the empty set below matches every state.
                addState(intArrayOf(android.R.attr.state_pressed), shape(pressedTint, radius, borderColor, borderWidth))
                addState(intArrayOf(), normal)
            }
        }

        private fun shape(color: ColorStateList?, radius: Int, borderColor: ColorStateList?, borderWidth: Int) =
            GradientDrawable().apply {
                cornerRadius = radius.toFloat()
                setColor(color)
                // A width of zero or less leaves the shape without a stroke.
                if (borderWidth > 0) setStroke(borderWidth, borderColor)
            }
    }
}
