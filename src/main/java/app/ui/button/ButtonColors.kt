/*
 * Both methods return State, so a caller that reads the value recomposes when the pair changes.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.kit.ColorPair

/**
 * Supplies a button's colour pairs based on its enabled flag.
 */
interface ButtonColors {
    @Composable
    fun backgroundColor(enabled: Boolean): State<ColorPair>

    @Composable
    fun contentColor(enabled: Boolean): State<ColorPair>
}
