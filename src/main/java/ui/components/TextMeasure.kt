/*
 * measureText builds the paragraph's intrinsics once, lays out a paragraph from them, and packs
 * the rounded-up width and height into one Long.
 */
package ui.components

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.ceil

/** The reference text a line is measured with. */
val sampleText: String get() = app.textfield.sampleText

/**
 * Lays out [text] in at most [maxLines] lines and returns its size packed as an IntSize: the width in the
 * high 32 bits, the height in the low 32 bits.
 */
fun measureText(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    text: String,
    maxLines: Int,
): Long {
    val intrinsics = ParagraphIntrinsics(text, style, emptyList(), emptyList(), density, fontFamilyResolver)
    // Constraints() sets no width limit, so lines break only at line breaks in the text, up to
    // maxLines.
    val paragraph = Paragraph(paragraphIntrinsics = intrinsics, constraints = Constraints(), maxLines = maxLines, ellipsis = false)
    // The width is the minimum intrinsic width, not the laid-out width. Both sizes round up, so
    // 87.2 becomes 88.
    val width = ceil(intrinsics.minIntrinsicWidth).toLong()
    val height = ceil(paragraph.height).toLong()
    // Masking keeps the height in the low half: width 88 and height 40 pack as (88 shl 32) or 40.
    return (width shl 32) or (height and 0xffffffffL)
}
