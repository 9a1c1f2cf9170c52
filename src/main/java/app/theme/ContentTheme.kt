/*
 * Applies the app theme to Compose content. It takes the palette's blue for text selection, then
 * provides the ripple indication, AppRippleTheme with the fallback ripple turned on, the dark
 * flag, those selection colors and the token shapes to everything inside ProvideContent. A second
 * overload adapts a Composer-based call to the first.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import android.content.res.Configuration
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.ui.platform.LocalConfiguration
import app.coroutines.ProvideContent
import design.LocalDarkTheme
import i0.call
import i0.compiledForm
import shape.LocalShapes
import tokens.LocalAppTokens

/**
 * darkTheme defaults from uiMode: masking with UI_MODE_NIGHT_MASK keeps only the night bits, and
 * only UI_MODE_NIGHT_YES gives true, while NO or UNDEFINED give false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val blue = DesignDefaults.defaultColors.blue
        .resolve()
    // Keyed on blue, so the selection colors are rebuilt only when that color changes; the handle
    // uses blue as is, and the background is the same blue with alpha set to 0.4.
    val handleColor = remember(blue) {
        TextSelectionColors(
            handleColor = blue,
            backgroundColor = blue.copy(alpha = 0.4f)
        )
    }
    // AppRippleTheme reads LocalDarkTheme, so the ripple follows the darkTheme provided
    // alongside it.
    CompositionLocalProvider(
        LocalIndication provides rememberRipple(),
        LocalRippleTheme provides AppRippleTheme,
        // Material components draw their ripples from LocalRippleTheme only on the fallback ripple.
        LocalUseFallbackRippleImplementation provides true,
        LocalDarkTheme provides darkTheme,
        LocalTextSelectionColors provides handleColor,
        LocalShapes provides LocalAppTokens.current.shapes()
    ) {
        // The content runs inside every provider above, so it reads these values rather than the
        // outer ones.
        ProvideContent(content = content)
    }
}

/** AppTheme in its compiled form; bit 0 of [default] leaves the theme to the configuration. */
@JvmName("AppThemeCompiled")
@Suppress("UNUSED_PARAMETER")
fun AppTheme(darkTheme: Boolean, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.call { if (default and 1 != 0) AppTheme(content = compiledForm(content)) else AppTheme(darkTheme, compiledForm(content)) }
