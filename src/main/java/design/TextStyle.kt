/*
 * Bundles a text's colour token, font settings and icon font into one immutable value. The Compose
 * text style is built once, from the font fields only, when an instance is made, and is rebuilt on
 * copy. The colour stays out of it. The two alias properties return the same objects under the
 * kit's names.
 */
package design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.color.ColorPair

/**
 * The design system's text style: the text's colour token, its font, size, line height and weight, and the
 * icons font used beside it.
 */
@Immutable
data class TextStyle(
    val color: ColorPair = ColorPair.Default,
    val fontFamily: FontFamily? = null,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val iconFontFamily: FontFamily? = null,
    val iconFontWeight: FontWeight? = null,
) {
    /** The Compose text style for the text (without the colour, which is resolved where the text is drawn). */
    val textStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        fontFamily = fontFamily,
        fontSize = fontSize,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
    )

    /** The colour token, under the name the kit uses. */
    val colorPair: ColorPair get() = color

    /** The Compose text style, under the name the kit uses. */
    val spanStyle: androidx.compose.ui.text.TextStyle get() = textStyle

    /**
     * Every field is at its default, so the Compose style it builds leaves family, size, line
     * height and weight unspecified.
     */
    companion object {
        /** No colour, font or size of its own. */
        val Default = TextStyle()
    }
}
