/*
 * Draws themed buttons. LabeledButton turns a ButtonStyle into a shape, padding, a ripple and
 * animated tints, then hands them to BaseButton, passing the style itself as the button's colours.
 * BaseButton resolves the background and content colours for the enabled state and installs the
 * ripple theme around a clickable Material Surface. It then republishes the content colour through
 * LocalThemeContentColor and lays the caller's content out in a centred Row. In compact mode the
 * label and icons are replaced by a spinner and the padding drops to zero.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.kit.Icon
import app.ui.kit.Text
import app.ui.spinner.Spinner
import app.ui.theme.LocalThemeContentColor
import app.ui.theme.ThemeColor
import app.ui.theme.animateThemeColorAsState

@Composable
fun LabeledButton(
    title: String,
    onClick: () -> Unit,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    compact: Boolean = false,
    enabled: Boolean = true,
) {
    val rippleTheme = ContentRippleTheme(style.rippleColor)
    // The icon padding is chosen whenever an icon id is passed, including 0, even though an id of
    // 0 draws no icon below.
    val startPadding = if (startIcon != null) style.iconPaddingStart else style.paddingStart
    val endPadding = if (endIcon != null) style.iconPaddingEnd else style.paddingEnd
    // Computed once and shared by both icons, so they fade together whenever enabled changes.
    val iconTint = animateThemeColorAsState(if (enabled) style.iconTint else style.disabledIconTint)
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(style.cornerRadius),
        colors = style,
        rippleTheme = rippleTheme,
        contentPadding = if (compact) {
            // No padding in compact mode, so the spinner sits directly inside the style's minimum
            // size.
            PaddingValues(0.dp)
        } else {
            PaddingValues(startPadding, style.paddingTop, endPadding, style.paddingBottom)
        },
        minWidth = style.minWidth,
        minHeight = style.minHeight,
        enabled = enabled
    ) {
        if (compact) {
            // Only a spinner is shown, no label or icons
            val spinnerColor = animateThemeColorAsState(
                if (enabled) style.spinnerStyle.color else style.disabledSpinnerColor
            )
            Spinner(
                Modifier.size(style.spinnerStyle.size),
                spinnerColor.value
            )
        } else {
            // An id of 0 is treated like null. Each icon gets an empty content description and a
            // 6.dp gap on the side facing the title.
            if (startIcon != null && startIcon != 0) {
                Icon(painterResource(startIcon), "", Modifier.padding(end = 6.dp), iconTint.value)
            }
            // Without a subtitle the title sits directly in the Row. With one, title and subtitle
            // stack in a Column, each clipped to one line with an ellipsis.
            if (subtitle == null) {
                Text(title, style = style.titleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            } else {
                Column {
                    Text(title, style = style.titleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The subtitle has its own animated colour, so it can dim differently from the
                    // icons when disabled.
                    val subtitleColor = animateThemeColorAsState(
                        if (enabled) style.subtitleColor else style.disabledSubtitleColor
                    )
                    Text(
                        subtitle,
                        style = style.subtitleStyle,
                        color = subtitleColor.value.toColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            if (endIcon != null && endIcon != 0) {
                Icon(painterResource(endIcon), "", Modifier.padding(start = 6.dp), iconTint.value)
            }
        }
    }
}

/**
 * The opt-in covers the clickable Surface overload that takes onClick, which is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(5.dp),
    elevation: Dp = 0.dp,
    colors: ButtonColors = DefaultButtonColors(
        ThemeColor.Transparent,
        ThemeColor.Transparent,
        LocalThemeContentColor.current,
        LocalThemeContentColor.current
    ),
    rippleTheme: RippleTheme = ContentRippleTheme(ThemeColor.Transparent),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    minWidth: Dp = 0.dp,
    minHeight: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Both are State values. Reading .value inside the Surface ties recomposition to the colour
    // changes.
    val backgroundColor = colors.backgroundColor(enabled)
    val contentColor = colors.contentColor(enabled)
    // The ripple theme is provided outside the Surface, so the Surface's click indication reads
    // this ripple rather than the surrounding one.
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = backgroundColor.value.toColor(),
            contentColor = contentColor.value.toColor(),
            elevation = elevation,
            interactionSource = interactionSource
        ) {
            // The kit's Text and Icon take their colour from LocalThemeContentColor, not Material's.
            CompositionLocalProvider(LocalThemeContentColor provides contentColor.value) {
                // The minimum size is applied before the padding, so it includes the padding. For
                // example, with minHeight 40.dp and 8.dp top and bottom padding, the content area
                // is at least 24.dp tall.
                Row(
                    Modifier
                        .defaultMinSize(minWidth, minHeight)
                        .padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }
}
