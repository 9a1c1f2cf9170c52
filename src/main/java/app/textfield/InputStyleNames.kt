package app.textfield

import androidx.compose.runtime.Composable

// InputStyle's fields under the names the field composables read them by.

/** textStyle. */
val InputStyle.text get() = textStyle

/** textPaddingStart. */
val InputStyle.paddingStart get() = textPaddingStart

/** textPaddingEnd. */
val InputStyle.paddingEnd get() = textPaddingEnd

/** textPaddingTop. */
val InputStyle.paddingTop get() = textPaddingTop

/** textPaddingBottom. */
val InputStyle.paddingBottom get() = textPaddingBottom

/** hintColor. */
val InputStyle.placeholderColor get() = hintColor

/** hintTextStyle. */
val InputStyle.placeholderText get() = hintTextStyle

/** leftContainerSize. */
val InputStyle.leadingIconSize get() = leftContainerSize

/** rightContainerSize. */
val InputStyle.trailingIconSize get() = rightContainerSize

/** iconStartColor. */
val InputStyle.leadingIconColor get() = iconStartColor

/** iconEndColor. */
val InputStyle.trailingIconColor get() = iconEndColor

/** clearButtonColor. */
val InputStyle.clearIconColor get() = clearButtonColor

/** clearButtonSize. */
val InputStyle.clearIconSize get() = clearButtonSize

/** spinnerStyle. */
val InputStyle.loadingStyle get() = spinnerStyle

/** defaultColor. */
val InputStyle.ColorValues.base get() = defaultColor

/** resolveColor(enabled, mode). */
@Composable
fun InputStyle.ColorValues.colorFor(enabled: Boolean, mode: InputMode) = resolveColor(enabled, mode)

/** measureHeight(textStyle): the height of one line of text in [textStyle], in pixels. */
@Composable
fun rememberTextHeight(textStyle: androidx.compose.ui.text.TextStyle): Int = measureHeight(textStyle)
