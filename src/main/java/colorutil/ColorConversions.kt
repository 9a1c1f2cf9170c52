/*
 * Wraps a colour state list in a ColorSource; lazyOf holds an already computed value, so nothing
 * is resolved later.
 */
package colorutil

import android.content.res.ColorStateList

/** A text colour as a style holds it: its colour state list, read when the style is applied. */
class ColorSource(val stateList: Lazy<ColorStateList?>)

object ColorConversions {

    fun toColorSource(colors: ColorStateList): ColorSource = ColorSource(lazyOf(colors))
}
