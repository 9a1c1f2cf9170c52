package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize

import app.ui.spinner.SpinnerStyle

import theme.ColorPair
import theme.TextStyle
import theme.toColorState

/**
 * Holds all the styling properties for an input field.
 */
data class InputStyle(
    val textStyle: TextStyle,
    val hintTextStyle: TextStyle,
    val hintColor: ColorValues,
    val textColor: ColorValues,
    val textPaddingStart: Dp,
    val textPaddingEnd: Dp,
    val textPaddingTop: Dp?,
    val textPaddingBottom: Dp?,
    val textOffsets: DpOffset,
    val leftContainerSize: DpSize,
    val rightContainerSize: DpSize,
    val backgroundColor: ColorValues,
    val shape: Shape,
    val cursorColor: ColorValues,
    val borderColor: ColorValues,
    val borderWidth: Dp,
    val minHeight: Dp,
    val maxLines: Int,
    val spinnerStyle: SpinnerStyle,

    val iconStartColor: ColorValues,
    val iconEndColor: ColorValues,
    val clearButtonColor: ColorValues,
    val clearButtonSize: Dp,
) {
    /**
     * Holds definitions for a specific color and its variants based on state.
     */
    data class ColorValues(
        val defaultColor: ColorPair,
        val disabledColor: ColorPair? = null,
        val errorColor: ColorPair? = null,
        val warningColor: ColorPair? = null,
    ) {
        /**
         * Resolves the correct color value based on the current state.
         * It follows a priority order: Disabled > Error > Warning > Default.
         */
        @Composable
        fun resolveColor(enabled: Boolean, state: InputState) = when {
            // Disabled is tested first, so a disabled field in error still shows its disabled
            // color. A variant that is null or unspecified falls through to the next check, ending
            // at defaultColor.
            !enabled && disabledColor != null && disabledColor.isSpecified -> disabledColor
            // Error is tested before Warning, so it wins when both variants are set.
            state == InputState.Error && errorColor != null && errorColor.isSpecified -> errorColor
            state == InputState.Warning && warningColor != null && warningColor.isSpecified -> warningColor
            else -> defaultColor
        }.toColorState()

        companion object {
            // Holds only a default color, so every state resolves to ColorPair.Default.
            val Default = ColorValues(ColorPair.Default)
        }
    }

    companion object {
        /** ColorValues, under the name screens build them by. */
        fun StateColors(defaultColor: ColorPair, disabledColor: ColorPair? = null, errorColor: ColorPair? = null, warningColor: ColorPair? = null) =
            ColorValues(defaultColor, disabledColor, errorColor, warningColor)
    }
}
