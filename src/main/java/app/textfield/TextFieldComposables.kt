/*
 * Draws a styled text input on top of BasicTextField, plus a decorated variant that fills the
 * leading and trailing slots and then calls it. renderTextField resolves every color from the
 * style for the current enabled flag and mode, works out padding, and sets selection colors
 * derived from the cursor color. It passes the value through inputFormat, formatting it for
 * display and parsing each edit before it reaches onValueChanged. renderDecoratedTextField only
 * chooses the slot contents, leaving layout and color work to renderTextField.
 * renderColoredSurface wraps content in a box of an exact size.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import components.StyledText
import components.ThemedIconButton
import i0.compiledForm
import loading.LoadingIndicator
import textformat.InputFormat

// ===== Styled Text Field =====
@Composable
fun renderTextField(
    value: String,
    style: InputStyle,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    mode: InputMode = InputMode.Normal,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    inputFormat: InputFormat = InputFormat.Default,
    maxLines: Int = style.maxLines,
    singleLine: Boolean = maxLines == 1,
    minLines: Int = 1,
    alignment: Alignment.Vertical = if (singleLine) Alignment.CenterVertically else Alignment.Top,
    leadingContent: (@Composable BoxScope.() -> Unit)? = null,
    trailingContent: (@Composable BoxScope.() -> Unit)? = null
) {
    // The style's own text color replaces the text style's color unless it is inherited or unspecified
    var textStyle = style.text.textStyle
    val baseColor = style.text.color
    if (!baseColor.inheritsColor) {
        val color = baseColor.resolve()
        if (color != Color.Unspecified) {
            // Keyed on the resolved color, so the copied TextStyle is reused across recompositions
            // while that color stays the same.
            textStyle = remember(color) { style.text.textStyle.copy(color = color) }
        }
    }

    val density = LocalDensity.current
    val textHeight = rememberTextHeight(textStyle)
    val minHeight = style.minHeight
    // Vertical padding that centres the text line within the minimum height
    var paddingTop: Dp = remember(textHeight, minHeight, density) {
        // Example: minHeight 48dp at density 2 is 96px, and with a 40px text line that leaves 56px
        // free, giving 28px or 14dp on top. When the text is taller than minHeight, free goes
        // negative and is clamped to 0, so the padding is never negative.
        val free = with(density) { minHeight.toPx() } - textHeight
        with(density) { ((if (free < 0f) 0f else free) / 2f).toDp() }
    }
    // Start padding applies only when there is no leading content and drops to zero otherwise. End
    // padding works the same way with trailing content.
    val paddingStart = if (leadingContent == null) style.paddingStart else 0.dp
    val paddingEnd = if (trailingContent == null) style.paddingEnd else 0.dp
    val customTop = style.paddingTop
    val customBottom = style.paddingBottom
    val paddingBottom: Dp
    // The style's padding replaces the centred padding only when both top and bottom are set. If
    // just one is set, both are ignored and the centred value is used on both sides.
    if (customTop != null && customBottom != null) {
        paddingTop = customTop
        paddingBottom = customBottom
    } else {
        paddingBottom = paddingTop
    }
    // Remembered on all four values, so the same PaddingValues instance is kept until one of them
    // changes.
    val paddingValues = remember(paddingStart, paddingEnd, paddingTop, paddingBottom) {
        PaddingValues(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
    }

    // The check uses the raw value, not the formatted one, so the placeholder shows only while the
    // caller's string is empty. Its color follows enabled and mode.
    val placeholderContent: @Composable () -> Unit = {
        if (value.isEmpty() && placeholder != null) {
            val color = style.placeholderColor.colorFor(enabled, mode).value.resolve()
            StyledText(placeholder, style.placeholderText, color = color, maxLines = maxLines)
        }
    }

    val cursorBase = style.cursorColor.base.resolve()
    // Handles use the cursor's base color and the selection highlight uses the same color at 40%
    // alpha. Because the base is used rather than the per-state cursor color, selection colors do
    // not change with enabled or mode.
    val selectionColors = remember(cursorBase) {
        TextSelectionColors(handleColor = cursorBase, backgroundColor = cursorBase.copy(alpha = 0.4f))
    }
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // The field shows the formatted string, and each edit is parsed back before reaching the
        // caller. The caller therefore always holds the parsed form, and the visual transformation
        // is applied on top of the formatted text.
        val displayValue = inputFormat.format(value)
        val backgroundColor = style.backgroundColor.colorFor(enabled, mode).value.resolve()
        // The caller's modifier comes first, so its size and placement apply before the background
        // and border are drawn in style.shape.
        val backgroundModifier = Modifier.then(modifier).background(backgroundColor, style.shape)
        val borderColor = style.borderColor.colorFor(enabled, mode).value.resolve()
        val fieldModifier = backgroundModifier.border(style.borderWidth, borderColor, style.shape)
        val cursorBrush = SolidColor(style.cursorColor.colorFor(enabled, mode).value.resolve())
        val valueColor = style.textColor.colorFor(enabled, mode).value.resolve()
        // The text style passed here has its color overridden by the per-state valueColor. The
        // layout receives textStyle as computed above, without that override.
        BasicTextField(
            value = displayValue,
            onValueChange = { onValueChanged(inputFormat.parse(it)) },
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(color = valueColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = inputFormat.visualTransformation,
            cursorBrush = cursorBrush,
            // The leading and trailing boxes flank the text area, which holds the placeholder under
            // the text, takes the padding, the text offsets and at least minLines lines of height.
            decorationBox = compiledForm(
                TextFieldLayout(
                    alignment, compiledForm(leadingContent), style, paddingValues, minLines, textStyle,
                    compiledForm(trailingContent), compiledForm(placeholderContent)
                )
            )
        )
    }
}

// ===== Decorated Text Field =====
@Composable
fun renderDecoratedTextField(
    value: String,
    style: InputStyle,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    mode: InputMode = InputMode.Normal,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    inputFormat: InputFormat = InputFormat.Default,
    maxLines: Int = style.maxLines,
    singleLine: Boolean = maxLines == 1,
    minLines: Int = 1,
    alignment: Alignment.Vertical = if (singleLine) Alignment.CenterVertically else Alignment.Top,
    isClearable: Boolean = false,
    isLoading: Boolean = false,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null
) {
    // This slot exists only when an icon resource is given. With no onLeadingClick, tapping the
    // button does nothing.
    val leadingContent: (@Composable BoxScope.() -> Unit)? = if (leadingIconRes != null) {
        {
            val color = style.leadingIconColor.colorFor(enabled, mode).value
            ThemedIconButton(
                onClick = { onLeadingClick?.invoke() },
                modifier = Modifier.align(Alignment.Center).size(style.leadingIconSize),
                shape = CircleShape,
                color = color
            ) {
                LeadingIconContent(leadingIconRes)(currentComposer, 0)
            }
        }
    } else {
        null
    }

    // A clear button takes precedence over the loading indicator, which takes precedence over the trailing icon
    val trailingContent: (@Composable BoxScope.() -> Unit)? = if (isClearable) {
        {
            // The clear button uses the base color rather than colorFor(enabled, mode), so its
            // color does not change with state.
            val color = style.clearIconColor.base
            // Clearing sends an empty string straight to onValueChanged without passing it through
            // inputFormat.parse.
            ThemedIconButton(
                onClick = { onValueChanged("") },
                modifier = Modifier.align(Alignment.Center).size(style.clearIconSize),
                shape = CircleShape,
                color = color
            ) {
                ClearIconSlot.clearIconContent(currentComposer, 0)
            }
        }
    } else if (isLoading) {
        {
            // The loading indicator is centred in the trailing box and takes no click.
            LoadingIndicator(style.loadingStyle, Modifier.align(Alignment.Center))
        }
    } else if (trailingIconRes != null) {
        {
            // The trailing icon color follows enabled and mode, as the leading one does. With no
            // onTrailingClick, a tap does nothing.
            val color = style.trailingIconColor.colorFor(enabled, mode).value
            ThemedIconButton(
                onClick = { onTrailingClick?.invoke() },
                modifier = Modifier.align(Alignment.Center).size(style.trailingIconSize),
                shape = CircleShape,
                color = color
            ) {
                TrailingIconContent(trailingIconRes)(currentComposer, 0)
            }
        }
    } else {
        null
    }

    // singleLine is passed on, so the caller's choice holds.
    renderTextField(
        value,
        style,
        { onValueChanged(it) },
        modifier,
        placeholder,
        enabled,
        mode,
        readOnly,
        keyboardOptions,
        keyboardActions,
        inputFormat,
        maxLines,
        singleLine = singleLine,
        minLines = minLines,
        alignment = alignment,
        leadingContent = leadingContent,
        trailingContent = trailingContent
    )
}

// ===== Rendering Helpers =====
@Composable
fun renderColoredSurface(
    size: DpSize,
    content: @Composable BoxScope.() -> Unit
) {
    // requiredSize forces exactly this width and height even when the parent's constraints differ,
    // so the content box never shrinks or grows to fit.
    Box(Modifier.requiredSize(size.width, size.height)) {
        content()
    }
}
