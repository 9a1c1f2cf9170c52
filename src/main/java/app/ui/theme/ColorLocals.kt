/*
 * Declares the content colour local under two names and animates colour pairs.
 * animateThemeColorAsState animates the light and dark colours separately and combines them in a
 * derived state, except for unspecified targets, which pass through unanimated.
 */
package app.ui.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/** A colour token, under the name the button code uses. */
typealias ThemeColor = app.color.ColorPair

/** The content colour's composition local. */
object ColorLocals {
    /** The colour content takes (text, icons) when it sets none; unspecified by default. */
    val LocalColors = staticCompositionLocalOf { ColorPair.Default }
}

/** The content colour, under the name the button code uses. */
val LocalThemeContentColor = ColorLocals.LocalColors

/** Animates from the last [target] to a new one, both the light and the dark colour. */
@Composable
fun animateThemeColorAsState(target: ThemeColor): State<ThemeColor> {
    // An unspecified target returns at once, and no animation state is kept. When the target later
    // becomes specified, the animations start at that target instead of moving towards it.
    if (!target.isSpecified) return rememberUpdatedState(target)
    val light by animateColorAsState(target.light, label = "light")
    val dark by animateColorAsState(target.dark, label = "dark")
    // The derived state reads both animated values, so any frame of either animation updates the
    // pair it returns.
    return remember { derivedStateOf { ThemeColor(light, dark) } }
}
