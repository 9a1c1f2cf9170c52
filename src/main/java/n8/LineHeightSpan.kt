/*
 * Provides a marker span and the span that sets each line's height by rewriting the font metrics.
 */
package n8

import android.graphics.Paint

/**
 * Marks text whose lines take the view's style line height; StyledTextView replaces it with a
 * [LineHeightSpanImpl]. [ascent] is the baseline's distance from the line top in pixels, or null to
 * centre the text in the line as Figma does.
 */
class LineHeightSpan(val ascent: Int? = null)

/** Makes each line [lineHeight] pixels tall plus [paddingExtra] below it. */
class LineHeightSpanImpl(
    private val lineHeight: Int,
    private val paddingExtra: Int,
    private val ascent: Int?,
) : android.text.style.LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val fontHeight = fm.descent - fm.ascent
        // Example: ascent -20 and descent 5 (font height 25) with lineHeight 32 give a baseline of
        // 20 + 3 = 23, so ascent becomes -23 and descent 9 plus paddingExtra; a line is always
        // lineHeight + paddingExtra tall.
        val baseline = ascent ?: (-fm.ascent + (this.lineHeight - fontHeight) / 2)
        fm.ascent = -baseline
        fm.descent = this.lineHeight - baseline + paddingExtra
        fm.top = fm.ascent
        fm.bottom = fm.descent
    }
}
