package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mask.InputMask

/** renderTextField under the name and parameter names screens use: hint, state and mask. */
@Composable
fun TextField(
    value: String,
    style: InputStyle,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    enabled: Boolean = true,
    state: InputState = InputState.Normal,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    mask: InputMask = InputMask.None,
    maxLines: Int = style.maxLines,
    minLines: Int = 1,
) = renderTextField(
    value, style, onValueChanged, modifier, hint, enabled, state, readOnly, keyboardOptions, keyboardActions, mask, maxLines,
    minLines = minLines,
)

/**
 * renderDecoratedTextField under the name and parameter names screens use: hint, state, mask, and the end
 * icon with its click (replaced by the clear button when clearable, or by the spinner while loading).
 */
@Composable
fun TextFieldWithEndIcon(
    value: String,
    style: InputStyle,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    enabled: Boolean = true,
    state: InputState = InputState.Normal,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    mask: InputMask = InputMask.None,
    maxLines: Int = style.maxLines,
    minLines: Int = 1,
    isClearable: Boolean = false,
    isLoading: Boolean = false,
    startIcon: Int? = null,
    endIcon: Int? = null,
    onStartIconClick: (() -> Unit)? = null,
    onEndIconClick: (() -> Unit)? = null,
) = renderDecoratedTextField(
    value, style, onValueChanged, modifier, hint, enabled, state, readOnly, keyboardOptions, keyboardActions, mask, maxLines,
    minLines = minLines, isClearable = isClearable, isLoading = isLoading, leadingIconRes = startIcon,
    trailingIconRes = endIcon, onLeadingClick = onStartIconClick, onTrailingClick = onEndIconClick,
)
