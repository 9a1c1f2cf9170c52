/*
 * Provides marker spans and the span that draws text in a given typeface and optional colour.
 */
package n8

import android.graphics.Typeface
import android.text.TextPaint
import app.text.style.CustomTypefaceSpan

/** Marks text to be shown in another typeface; StyledTextView replaces it with a [TypefaceSpan]. */
class TypefaceMarkerSpan

/** Gives the typeface (and text colour) for the [TypefaceMarkerSpan]s over its range. */
class TypefaceSpanMarker(val typeface: Typeface?, val textColor: Int? = null)

/** Draws its text in [typeface] and, when given, in [textColor]. */
internal class TypefaceSpan(typeface: Typeface, private val textColor: Int?) : CustomTypefaceSpan(typeface) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Runs after the parent's update, so this colour overrides whatever colour that left on
        // the paint; a null textColor leaves the paint's colour unchanged.
        textColor?.let { ds.color = it }
    }
}
