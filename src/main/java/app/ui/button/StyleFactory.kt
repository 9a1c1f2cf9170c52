package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.kit.ColorPair

/**
 * Supplies a button's colour pairs based on its enabled flag.
 */
interface StyleFactory {
    @Composable
    fun createColor(enabled: Boolean): State<ColorPair>

    @Composable
    fun createDisabledColor(enabled: Boolean): State<ColorPair>
}
