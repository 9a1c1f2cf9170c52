/*
 * Supplies button background and content colors from four fixed values, choosing the enabled or
 * disabled one by the enable flag and wrapping it in rememberColor state.
 */
package app.ui.button

import androidx.activity.rememberColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.theme.ColorPair

internal class DefaultButtonColors(
    private val backgroundColor: ColorPair,
    private val disableBackgroundColor: ColorPair,
    private val contentColor: ColorPair,
    private val disableContentColor: ColorPair,
) : ButtonColors {

    @Composable
    override fun backgroundColor(enable: Boolean): State<ColorPair> =
        rememberColor(if (enable) backgroundColor else disableBackgroundColor)

    @Composable
    override fun contentColor(enable: Boolean): State<ColorPair> =
        rememberColor(if (enable) contentColor else disableContentColor)
}
