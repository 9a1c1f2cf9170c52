/*
 * Gives every ripple one colour pair, resolved where the ripple is drawn.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.button

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPair

/**
 * Ripple theme that draws every ripple in one fixed colour pair.
 */
internal class ContentRippleTheme(private val color: ColorPair) : RippleTheme {

    /**
     * Resolved on each call rather than stored, so the result follows whatever resolve picks in
     * the current composition.
     */
    @Composable
    override fun defaultColor(): Color = color.resolve()

    /**
     * Every ripple state uses full alpha (1f), so no state is dimmed.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleAlpha(1f, 1f, 1f, 1f)
}
