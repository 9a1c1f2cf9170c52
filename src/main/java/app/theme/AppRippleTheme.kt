/*
 * Gives ripples the palette's blue. Their alpha comes from Compose's default table for that colour
 * and the current theme.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import design.LocalDarkTheme

object AppRippleTheme : RippleTheme {
    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Both methods resolve the same blue on their own, so the ripple colour and its alpha
        // always start from one palette entry.
        val primary = DesignDefaults.defaultColors.blue.resolve()
        // lightTheme is the inverse of LocalDarkTheme, read per composition.
        return RippleTheme.defaultRippleAlpha(primary, lightTheme = !LocalDarkTheme.current)
    }

    @Composable
    override fun defaultColor(): Color {
        val primary = DesignDefaults.defaultColors.blue.resolve()
        // In dark theme, a blue with luminance under 0.5 yields white; otherwise blue itself.
        return when (LocalDarkTheme.current && primary.luminance() < 0.5f) {
            // For example, a blue with luminance 0.3 in dark theme gives White, while the same
            // blue in light theme stays blue.
            true -> androidx.compose.ui.graphics.Color.White
            false -> primary
        }
    }
}
