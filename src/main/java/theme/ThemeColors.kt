/*
 * Exposes the app's colour token and fonts under this package's names. It also provides a content
 * colour to a composable subtree only when that colour is specified.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.ui.theme.ColorLocals

/** The content colour token that ProvideContent hands on. */
typealias ThemeColors = app.color.ColorPair

/** The content colour's composition local (ColorLocals.LocalColors). */
val LocalThemeColors = ColorLocals.LocalColors

/** Gives [content] the content colour [colors], or leaves the enclosing one when [colors] is unspecified. */
@Composable
fun ThemedContent(colors: ThemeColors, content: @Composable () -> Unit) {
    // An unspecified token adds no provider, so the content keeps reading the colour from the
    // nearest enclosing provider.
    if (colors.isSpecified) CompositionLocalProvider(LocalThemeColors provides colors, content = content) else content()
}

/** This token as state, for callers that read the colour of a field's state. */
@Composable
fun ColorPair.toColorState(): State<ColorPair> = rememberUpdatedState(this)

/** The text font, under this package's name. */
val manropeFamily get() = app.theme.manropeFamily

/** The icons font, under this package's name. */
val iconsFamily get() = app.theme.iconsFamily
