/*
 * Immutable set of text, button, color and dimension settings for a toast bar; as a data class it
 * gets value equality, hashCode and copy, so a variant is made by copying with a few fields
 * changed.
 */
package app.dialog

import androidx.compose.ui.unit.Dp
import app.ui.button.ButtonStyle
import app.theme.ColorPair
import app.theme.TextStyle

public data class ToastBarStyle(
    public val textStyle: TextStyle,
    public val buttonStyle: ButtonStyle,
    public val backgroundColor: ColorPair,
    public val contentColor: ColorPair,
    public val cornerRadius: Dp,
    public val paddingLeft: Dp,
    public val paddingRight: Dp,
    public val marginLeft: Dp,
    public val marginTop: Dp,
    public val marginRight: Dp,
    public val marginBottom: Dp,
    public val textMarginTop: Dp,
    public val textMarginBottom: Dp,
    public val textVerticalOffset: Dp,
    public val textAndButtonHorizontalSpacing: Dp,
    public val textAndButtonVerticalSpacing: Dp,
    public val buttonMarginTop: Dp,
    public val buttonMarginBottom: Dp,
)
