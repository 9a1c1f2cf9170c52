/*
 * Supplies a ThemeValues through a static composition local, so any composable can read the 24 dp
 * blue spinner without it being passed down as a parameter.
 */
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.theme.DesignDefaults
import app.ui.spinner.SpinnerStyle

/** The theme's values that screens read besides the component styles. */
class ThemeValues {
    /**
     * Made once per ThemeValues, so spinnerStyle() returns the same object on every call.
     */
    private val spinner = SpinnerStyle(24.dp, DesignDefaults.defaultColors.blue, 2.dp)

    /** A screen's loading spinner: the design spinner's 24 dp, in blue. */
    fun spinnerStyle(): SpinnerStyle = spinner
}

/** The theme's composition locals. */
object ThemeLocals {
    /** The theme values screens read. */
    val localTheme = staticCompositionLocalOf { ThemeValues() }
}
