/*
 * Adds key handling to an editable text field. On every recomposition it builds a
 * KeyInputProcessor from the current value, flags, offset mapping, edit history and change
 * callback, and routes each key event to that processor's process method.
 */
package ui.components

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.onKeyEvent
import selection.KeySelectionState
import selection.SelectionManager
import textinput.EditValue
import textinput.PositionMapping

internal fun Modifier.rememberStateAndUpdate(
    inputState: InputFieldState,
    selectionManager: SelectionManager,
    value: EditValue,
    enabled: Boolean,
    readOnly: Boolean,
    offsetMapping: PositionMapping,
    undoManager: EditHistory,
    onValueChange: (EditValue) -> Unit
): Modifier = composed {
    // Remembered, so this selection state survives recompositions while the processor is rebuilt
    // around it.
    val state = remember { KeySelectionState() }
    val update = KeyInputProcessor(
        inputState,
        selectionManager,
        value,
        enabled,
        readOnly,
        state,
        offsetMapping,
        undoManager,
        onValueChange
    )

    Modifier.onKeyEvent(update::process)
}
