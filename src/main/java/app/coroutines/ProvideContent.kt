/*
 * Composes content inside ThemedContent with the given colours, after first providing fallback as
 * LocalThemeColors, so anything that reads the local inside sees fallback rather than colors.
 */
package app.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import theme.LocalThemeColors
import theme.ThemeColors
import theme.ThemedContent

@Composable
fun ProvideContent(
    colors: ThemeColors = ThemeColors.Default,
    fallback: ThemeColors = LocalThemeColors.current,
    content: @Composable () -> Unit,
) {
    // By default fallback is the enclosing value, so the local changes only when a caller passes
    // one.
    CompositionLocalProvider(LocalThemeColors provides fallback) {
        ThemedContent(colors, content)
    }
}
