/*
 * Gives ButtonStyle and SpinnerStyle fields the names the button code reads them by, and adds
 * forms that take a Composer and flag ints and run the composable button inside composer.call.
 * Button maps isLoading onto LabeledButton's compact flag. The composer-taking LabeledButton and
 * BaseButton replace null arguments with defaults and convert raw floats to Dp.
 * BaseButtonRestartLambda replays the BaseButton form.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.spinner.SpinnerStyle
import i0.call
import i0.compiledForm

// ButtonStyle's fields under the names the button reads them by.

/** iconPaddingLeft. */
val ButtonStyle.iconPaddingStart get() = iconPaddingLeft

/** textPaddingLeft. */
val ButtonStyle.paddingStart get() = textPaddingLeft

/** iconPaddingRight. */
val ButtonStyle.iconPaddingEnd get() = iconPaddingRight

/** textPaddingRight. */
val ButtonStyle.paddingEnd get() = textPaddingRight

/** textPaddingTop. */
val ButtonStyle.paddingTop get() = textPaddingTop

/** textPaddingBottom. */
val ButtonStyle.paddingBottom get() = textPaddingBottom

/** iconColor. */
val ButtonStyle.iconTint get() = iconColor

/** disabledIconColor. */
val ButtonStyle.disabledIconTint get() = disabledIconColor

/** tintColor. */
val SpinnerStyle.color get() = tintColor

/** LabeledButton under the name screens use; while [isLoading] it shows only its spinner. */
@Composable
fun Button(text: String, onClick: () -> Unit, style: ButtonStyle, modifier: Modifier = Modifier, isLoading: Boolean = false, enabled: Boolean = true) =
    LabeledButton(text, onClick, style, modifier, compact = isLoading, enabled = enabled)

/** The button functions under their file's name, in the compiled form the toast calls. */
object ButtonKt {
    /** LabeledButton; bit k of [default] leaves argument k to its default. */
    @Suppress("UNUSED_PARAMETER")
    fun LabeledButton(
        title: String, onClick: () -> Unit, style: ButtonStyle, modifier: Modifier?, subtitle: String?, startIcon: Int?,
        endIcon: Int?, compact: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // A null modifier becomes the empty Modifier. Title, click, style, subtitle and both icon
        // ids pass straight through, and the changed flags are not forwarded.
        app.ui.button.LabeledButton(
            title, onClick, style, modifier ?: Modifier, subtitle, startIcon, endIcon,
            compact = default and 128 == 0 && compact, enabled = default and 256 != 0 || enabled,
        )
    }
}

/** BaseButton in its compiled form, as its restart lambda replays it. */
@JvmName("BaseButtonCompiled")
@Suppress("UNUSED_PARAMETER")
fun BaseButton(
    onClick: () -> Unit, modifier: Modifier, shape: Shape, elevation: Float, colors: ButtonColors, rippleTheme: RippleTheme,
    contentPadding: PaddingValues, minWidth: Float, minHeight: Float, interactionSource: MutableInteractionSource?,
    enabled: Boolean, content: RowScope.(Composer, Int) -> Unit, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.call {
    // elevation, minWidth and minHeight arrive as raw floats and are wrapped in Dp here. A null
    // interactionSource is replaced by a new MutableInteractionSource made during this call, and
    // content is converted from its composer-taking shape with compiledForm.
    BaseButton(
        onClick, modifier, shape, Dp(elevation), colors, rippleTheme, contentPadding, Dp(minWidth), Dp(minHeight),
        interactionSource ?: MutableInteractionSource(), enabled, compiledForm(content),
    )
}
