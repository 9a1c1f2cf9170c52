package app.textfield

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults

/**
 * A custom Modifier that enforces a minimum number of lines for a text composable.
 */
fun Modifier.minLinesHeight(
    minLines: Int,
    textStyle: TextStyle
): Modifier = composed {
    require(minLines > 0) { "minLines must be greater than 0" }
    // One line needs no minimum height, because text already takes at least one line.
    if (minLines == 1) return@composed Modifier

    val density = LocalDensity.current
    val oneLineHeight = measureHeight(textStyle)
    val resourceLoader = LocalFontLoader.current
    val layoutDirection = LocalLayoutDirection.current
    // Two real lines are measured, rather than doubling one line, so the spacing between lines is
    // included.
    val twoLines = remember(density, resourceLoader, textStyle, layoutDirection) {
        measureSize(
            style = resolveDefaults(textStyle, layoutDirection),
            density = density,
            resourceLoader = resourceLoader,
            text = sampleText + "\n" + sampleText,
            maxLines = 2
        ).height
    }
    // The height of each extra line is the difference between the two-line and the one-line height
    val minHeight = remember(oneLineHeight, twoLines, minLines) {
        // For example, with one line at 20px, two lines at 44px and minLines 3: 2 * 24 + 20 =
        // 68px, converted to dp.
        with(density) { ((minLines - 1) * (twoLines - oneLineHeight) + oneLineHeight).toDp() }
    }
    Modifier.heightIn(min = minHeight)
}
