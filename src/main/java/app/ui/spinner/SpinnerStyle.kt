/*
 * Holds a spinner's size, tint and stroke thickness as a data class.
 */
package app.ui.spinner

import androidx.compose.ui.unit.Dp
import app.freshchat.ColorPair

data class SpinnerStyle(
    val size: Dp,
    val tintColor: ColorPair,
    val lineThickness: Dp
) {
    companion object {
        /**
         * Uses NaN, which Compose treats as an unspecified Dp, for size and thickness.
         */
        private val unset = SpinnerStyle(
            size = Dp(Float.NaN),
            tintColor = ColorPair.Default,
            lineThickness = Dp(Float.NaN))
    }
}
