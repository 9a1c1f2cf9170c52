/*
 * Maps an integer overflow code to Compose's TextOverflow and hands BasicText, with the remaining
 * arguments, to the composer.
 */
package e0

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import i0.call

/** BasicText (foundation.text) in its compiled form. */
object f_2 {
    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines); overflow by its value (1 Clip, 2 Ellipsis, 3 Visible). */
    @Suppress("UNUSED_PARAMETER")
    fun b(text: String, modifier: Modifier?, style: TextStyle, onTextLayout: ((TextLayoutResult) -> Unit)?, overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, default: Int) {
        // Any code but 2 or 3, 1 included, gives Clip: 2 gives Ellipsis, and 7 gives Clip.
        val textOverflow = when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        // A null modifier becomes the empty Modifier.
        composer.call { BasicText(text, modifier ?: Modifier, style, onTextLayout, textOverflow, softWrap, maxLines) }
    }
}
