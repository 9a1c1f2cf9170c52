/*
 * Holds a text style as one value, and lets a view expose that style and replace it as a whole.
 */
package n8

import android.graphics.Typeface
import colorutil.ColorSource

/**
 * A text style read from attributes (see parseAttributes); null or 0 where the attribute is not set.
 * Sizes are in pixels.
 */
data class TextStyleData(
    val size: Float?,
    val color: ColorSource?,
    val typeface: Typeface?,
    val fontFlags: Int,
    val lineHeight: Int?,
    val paddingExtra: Int?,
    val linkColor: Int?,
    val highlightColor: ColorSource?,
    val fallbackTypeface: Typeface?,
    val firstBaseline: Int?,
    val lastBaseline: Int?,
    val figmaLineHeight: Boolean,
)

/** A view that shows its text in a [TextStyleData]. */
interface TextStyleHolder {
    /**
     * Settable as one object; being a data class, two styles with equal fields compare equal.
     */
    var textStyleData: TextStyleData
}
