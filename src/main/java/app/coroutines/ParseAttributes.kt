/*
 * Builds a TextAttributes from a styled-attribute array read at fixed indices, and turns unset
 * dimensions and colours into null. The colour at index 2 is converted once and used for two
 * fields. A text-appearance resource at index 5 is read from its own nested array.
 */
package app.coroutines

import android.content.Context
import android.content.res.TypedArray
import androidx.compose.ui.platform.v_2
import colorutil.ColorConversions
import resources.StyleableAttrs
import textstyle.TextAttributes

/**
 * Reads [a] without recycling it, so the caller still owns it and must recycle it after this
 * returns.
 */
fun parseAttributes(context: Context, a: TypedArray): TextAttributes {
    // A null lookup result skips the conversion and leaves both colour arguments null.
    val color = v_2.h1(2, context, a)?.let { ColorConversions.toColorSource(it) }
    // hasValue tells an absent attribute from one set to 0, so unset ones become null.
    return TextAttributes(
        a.getDimension(1, 0f).takeIf { a.hasValue(1) },
        color,
        v_2.m1(context, a),
        a.getResourceId(8, 0),
        a.getDimensionPixelSize(7, 0).takeIf { a.hasValue(7) },
        a.getDimensionPixelSize(9, 0).takeIf { a.hasValue(9) },
        a.getColor(3, 0).takeIf { a.hasValue(3) },
        color,
        a.getResourceId(5, 0).takeIf { it != 0 }?.let { fontFamilyResId ->
            context.obtainStyledAttributes(fontFamilyResId, StyleableAttrs.textAppearance).run {
                // The nested array is recycled right after reading; a resource id of 0 skips this
                // and yields null.
                v_2.m1(context, this).also { recycle() }
            }
        },
        a.getDimensionPixelSize(10, 0).takeIf { a.hasValue(10) },
        a.getDimensionPixelSize(11, 0).takeIf { a.hasValue(11) },
        a.getBoolean(6, false)
    )
}
