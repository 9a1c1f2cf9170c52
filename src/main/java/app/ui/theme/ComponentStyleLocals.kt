/*
 * Builds the design system's button and toast styles from DesignDefaults and provides them through
 * static composition locals. Each class builds its styles once, at construction, and its methods
 * return those same instances on every call. A screen with no provider reads the instance made by
 * the local's default factory.
 */
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.dialog.ToastBarStyle
import app.theme.DesignDefaults
import app.ui.button.ButtonStyle
import app.ui.spinner.SpinnerStyle

/** The button styles of the design system. */
class ButtonStyles {
    /**
     * Captured once, so every style in this instance is built from the same palette and
     * typography.
     */
    private val colors = DesignDefaults.defaultColors
    private val typography = DesignDefaults.defaultTypography

    /**
     * Min height and min width are both 52dp, with a 12dp corner radius. When disabled, only the
     * background changes (to blue200); title, icon and spinner stay white.
     */
    private val primary = ButtonStyle(
        minHeight = 52.dp, minWidth = 52.dp, cornerRadius = 12.dp,
        backgroundColor = colors.blue, disabledBackgroundColor = colors.blue200,
        titleColor = colors.constantWhite, disabledTitleColor = colors.constantWhite,
        iconColor = colors.constantWhite, disabledIconColor = colors.constantWhite, rippleColor = colors.blue700,
        titleStyle = typography.headlineStyle, spinnerStyle = SpinnerStyle(20.dp, colors.constantWhite, 2.dp),
        disabledSpinnerColor = colors.constantWhite,
    )

    /**
     * Same 52dp size and 12dp radius as primary. When disabled, the warm gray background stays,
     * while title, icon and spinner turn gray36.
     */
    private val secondary = ButtonStyle(
        minHeight = 52.dp, minWidth = 52.dp, cornerRadius = 12.dp,
        backgroundColor = colors.warmGray4, disabledBackgroundColor = colors.warmGray4,
        titleColor = colors.black, disabledTitleColor = colors.gray36,
        iconColor = colors.black, disabledIconColor = colors.gray36, rippleColor = colors.warmGray12,
        titleStyle = typography.headlineStyle, spinnerStyle = SpinnerStyle(20.dp, colors.black, 2.dp),
        disabledSpinnerColor = colors.gray36,
    )

    /** The main action: white on blue. */
    fun primary(): ButtonStyle = primary

    /** A secondary action: black on warm gray. */
    fun secondary(): ButtonStyle = secondary
}

/** The toast styles of the design system. */
class ToastBarStyles {
    private val colors = DesignDefaults.defaultColors

    /**
     * The toast's button has a clear background and white content, with a 32dp min height and 48dp
     * min width. The toast pads 16dp on the left but only 8dp on the right, and the text sits
     * inside 14dp margins above and below, 28dp in all.
     */
    private val error = ToastBarStyle(
        textStyle = DesignDefaults.defaultTypography.bodyStyle,
        buttonStyle = ButtonStyle(
            minHeight = 32.dp, minWidth = 48.dp, cornerRadius = 8.dp, textPaddingLeft = 8.dp, textPaddingRight = 8.dp,
            backgroundColor = colors.clear, disabledBackgroundColor = colors.clear,
            titleColor = colors.constantWhite, disabledTitleColor = colors.constantWhite,
            iconColor = colors.constantWhite, disabledIconColor = colors.constantWhite, rippleColor = colors.constantWhite,
            titleStyle = DesignDefaults.defaultTypography.headlineStyle,
            spinnerStyle = SpinnerStyle(16.dp, colors.constantWhite, 2.dp), disabledSpinnerColor = colors.constantWhite,
        ),
        backgroundColor = colors.red600,
        contentColor = colors.constantWhite,
        cornerRadius = 10.dp,
        paddingLeft = 16.dp, paddingRight = 8.dp,
        marginLeft = 8.dp, marginTop = 8.dp, marginRight = 8.dp, marginBottom = 8.dp,
        textMarginTop = 14.dp, textMarginBottom = 14.dp, textVerticalOffset = 2.dp,
        textAndButtonHorizontalSpacing = 8.dp, textAndButtonVerticalSpacing = 8.dp,
        buttonMarginTop = 10.dp, buttonMarginBottom = 10.dp,
    )

    /** An error message: white on red. */
    fun error(): ToastBarStyle = error
}

/** The button styles screens read. */
val LocalButtonStyles = staticCompositionLocalOf { ButtonStyles() }

/** The toast styles screens read. */
val LocalToastBarStyles = staticCompositionLocalOf { ToastBarStyles() }
