/*
 * Caps a composable's height at the height that maxLines lines of text in the given style would
 * take. It measures one and two sample lines and uses their difference as the height of each
 * further line. The measurements are remembered against density, font resolver, style, layout
 * direction and resolved typeface.
 */
package ui.components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults

internal fun Modifier.maxLines(
    maxLines: Int,
    textStyle: TextStyle
): Modifier = composed {
    // Zero or a negative count throws IllegalArgumentException.
    require(maxLines > 0) { "maxLines must be greater than 0" }

    // Int.MAX_VALUE means no cap, so measuring is skipped; the height formula below would also
    // overflow with it.
    if (maxLines == Int.MAX_VALUE) return@composed Modifier

    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current

    // Fills in the style's unset attributes for this layout direction.
    val resolvedStyle = remember(textStyle, layoutDirection) {
        resolveDefaults(textStyle, layoutDirection)
    }
    // The resolved font state's value is used as a key below, so both heights are measured again
    // when that value changes.
    val typeface = remember(fontFamilyResolver, resolvedStyle) {
        fontFamilyResolver.resolve(
            resolvedStyle.fontFamily,
            resolvedStyle.fontWeight ?: FontWeight.Normal,
            resolvedStyle.fontStyle ?: FontStyle.Normal,
            resolvedStyle.fontSynthesis ?: FontSynthesis.All
        )
    }

    // Heights of one and of two sample lines; their difference is the height of one more line.
    val firstLineHeight = remember(
        density, fontFamilyResolver, textStyle, layoutDirection, typeface.value
    ) {
        (measureText(resolvedStyle, density, fontFamilyResolver, sampleText, 1) and 0xffffffffL).toInt()
    }
    // As with the one-line height, only the low 32 bits of measureText's Long result are kept.
    val firstTwoLinesHeight = remember(
        density, fontFamilyResolver, textStyle, layoutDirection, typeface.value
    ) {
        // Two copies of the sample text on separate lines, measured with a two-line limit.
        val twoLines = sampleText + "\n" + sampleText
        (measureText(resolvedStyle, density, fontFamilyResolver, twoLines, 2) and 0xffffffffL).toInt()
    }

    // For example, with one line at 20 px and two lines at 44 px, each extra line adds 24 px, so
    // maxLines 3 gives 2 × 24 + 20 = 68 px, converted to dp.
    Modifier.heightIn(
        max = density.run {
            ((maxLines - 1) * (firstTwoLinesHeight - firstLineHeight) + firstLineHeight).toDp()
        }
    )
}
