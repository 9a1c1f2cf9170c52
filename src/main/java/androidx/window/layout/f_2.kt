/*
 * Turns off fallback line spacing on a TextView, so glyphs drawn from fallback fonts do not make
 * lines taller.
 */
package androidx.window.layout

import android.widget.TextView

/** A helper group that a shrinker merged under one short name; here the member StyledTextView calls. */
object f_2 {

    /** Keeps fallback fonts from making lines taller than the style's line height (Android 13+). */
    @JvmStatic
    fun i(textView: TextView) {
        textView.isFallbackLineSpacing = false
    }
}
