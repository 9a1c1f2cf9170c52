/*
 * Gives screens their input and spinner styles: StyleProvider's standard() returns its one
 * InputStyle, LocalInputStyles hands a catalogue down the composition and falls back to a new
 * ComponentStyles where none is provided, and SpinnerStyles keeps one fixed spinner.
 */
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.textfield.InputStyle
import app.theme.DesignDefaults
import app.ui.spinner.SpinnerStyle

/** A catalogue of input field styles. */
interface StyleProvider {
    /** The standard (large) input style. */
    val style: InputStyle

    /** The standard input style, as screens ask for it. */
    fun standard(): InputStyle = style
}

/** The input field styles screens read; ComponentStyles unless a caller provides another catalogue. */
val LocalInputStyles = staticCompositionLocalOf<StyleProvider> { ComponentStyles() }

/** The spinner styles of the design system. */
class SpinnerStyles(val primary: SpinnerStyle) {
    companion object {
        /**
         * Built once, on first use of the companion; current() always returns this same instance.
         */
        private val default = SpinnerStyles(SpinnerStyle(20.dp, DesignDefaults.defaultColors.blue, 2.dp))

        /** The spinner styles in use. */
        fun current(): SpinnerStyles = default
    }
}
