/*
 * Holds a button's size, padding, colors, text styles and spinner style as one immutable value,
 * and acts as its own ButtonColors. The two overrides pick the enabled or disabled color by the
 * enable flag and wrap it with rememberColor. Subtitle, icon, ripple and spinner colors are held
 * here but neither override reads them.
 */
package app.ui.button

import androidx.activity.rememberColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.spinner.SpinnerStyle
import app.ui.theme.ColorPair
import app.ui.theme.TextStyle

/**
 * Paddings default to 2 top, 16 left and right, 4 bottom and 12 on each side of the icon; the
 * subtitle colors and style default to their Default values.
 */
data class ButtonStyle(
    val minHeight: Dp,
    val minWidth: Dp,
    val cornerRadius: Dp,
    val textPaddingTop: Dp = 2.dp,
    val textPaddingRight: Dp = 16.dp,
    val textPaddingLeft: Dp = 16.dp,
    val textPaddingBottom: Dp = 4.dp,
    val iconPaddingLeft: Dp = 12.dp,
    val iconPaddingRight: Dp = 12.dp,

    val backgroundColor: ColorPair,
    val disabledBackgroundColor: ColorPair,

    val titleColor: ColorPair,
    val subtitleColor: ColorPair = ColorPair.Default,
    val disabledTitleColor: ColorPair,
    val disabledSubtitleColor: ColorPair = ColorPair.Default,

    val iconColor: ColorPair,
    val disabledIconColor: ColorPair,

    val rippleColor: ColorPair,

    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle = TextStyle.Default,

    val spinnerStyle: SpinnerStyle,
    val disabledSpinnerColor: ColorPair,
) : ButtonColors {

    @Composable
    override fun backgroundColor(enable: Boolean): State<ColorPair> {
        return rememberColor(if (enable) backgroundColor else disabledBackgroundColor)
    }

    @Composable
    override fun contentColor(enable: Boolean): State<ColorPair> {
        return rememberColor(if (enable) titleColor else disabledTitleColor)
    }
}
