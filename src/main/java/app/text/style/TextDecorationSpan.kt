/*
 * Switches underline and strikethrough on or off for its text while drawing.
 */
package app.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class TextDecorationSpan(
    private val underline: Boolean,
    private val strikeThrough: Boolean
) : CharacterStyle() {

    override fun updateDrawState(textPaint: TextPaint) {
        // Assigning rather than combining means false clears decoration already set on the paint.
        textPaint.isUnderlineText = underline
        textPaint.isStrikeThruText = strikeThrough
    }

}
