// createFontFamilyResolver(Font.ResourceLoader) is internal to ui-text.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

import kotlin.math.ceil
import kotlin.math.roundToInt

// Reference text used to measure the height of a line
val sampleText = "H".repeat(10)

/**
 * Returns the pixel height of one line of sampleText in this style; minLinesHeight uses it as the
 * one-line height when it works out the height of each extra line.
 */
@Composable
fun measureHeight(textStyle: TextStyle): Int {
    val density = LocalDensity.current
    val resourceLoader = LocalFontLoader.current
    val layoutDirection = LocalLayoutDirection.current

    // Keyed on every input that can change the measurement, so recomposition reuses the cached
    // height until density, fonts, style or direction change.
    return remember(density, resourceLoader, textStyle, layoutDirection) {
        measureSize(
            style = resolveDefaults(textStyle, layoutDirection),
            density = density,
            resourceLoader = resourceLoader,
            text = sampleText,
            maxLines = 1
        ).height
    }
}

fun measureSize(
    style: TextStyle,
    density: Density,
    resourceLoader: Font.ResourceLoader,
    text: String,
    maxLines: Int
): IntSize {
    // A new resolver is built on every call; measureSize itself caches nothing.
    val fontFamilyResolver = createFontFamilyResolver(resourceLoader)

    val layout = ParagraphIntrinsics(
        text = text,
        style = style,
        spanStyles = emptyList(),
        placeholders = emptyList(),
        density = density,
        fontFamilyResolver = fontFamilyResolver
    )
    // Float.POSITIVE_INFINITY converts to Int.MAX_VALUE, so the width is unbounded and lines break
    // only at explicit newlines.
    val finalLayout = Paragraph(
        paragraphIntrinsics = layout,
        constraints = Constraints(
            maxWidth = ceil(Float.POSITIVE_INFINITY).toInt()
        ),
        maxLines = maxLines,
        ellipsis = false
    )
    // Width is the minimum intrinsic width, not the laid-out width; both values are rounded up to
    // whole pixels, so a height of 18.2 becomes 19.
    return IntSize(ceil(layout.minIntrinsicWidth).roundToInt(), ceil(finalLayout.height).roundToInt())
}
