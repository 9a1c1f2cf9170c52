/*
 * Key presses go through KeyInputProcessor.process, which maps one key-down event to a new
 * EditValue. When the text changed, it records that value in EditHistory, then hands it to the
 * selection manager and to onValueChange. EditHistory keeps two stacks: snapshot pushes after each
 * text change, undo steps back one entry, and redo replays what undo took. Each processor holds
 * one fixed value, so every key it handles is applied to that value.
 */
package ui.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import selection.KeySelectionState
import selection.SelectionManager
import textinput.EditValue
import textinput.PositionMapping

/** A text field's state as its key input sees it: its last layout. */
class InputFieldState {
    var layoutResult: TextLayoutResult? = null
}

/** The text field's undo history (Compose's UndoManager). */
class EditHistory {
    private val undoStack = ArrayDeque<EditValue>()
    private val redoStack = ArrayDeque<EditValue>()

    /** Records [value] after an edit. */
    fun snapshot(value: EditValue) {
        // An entry whose text equals the latest one is dropped, so values that differ only in
        // selection share one undo step. A new entry ends any redo chain.
        if (undoStack.lastOrNull()?.text == value.text) return
        undoStack.addLast(value)
        redoStack.clear()
    }

    fun undo(): EditValue? {
        // The latest entry is the current text, so undo needs at least two entries: it moves the
        // latest to redo and returns the one before. With A, B, C recorded, undo gives B and keeps
        // C for redo.
        if (undoStack.size < 2) return null
        redoStack.addLast(undoStack.removeLast())
        return undoStack.last()
    }

    /**
     * Pops the newest undone entry back onto the undo stack, or gives null when nothing was
     * undone.
     */
    fun redo(): EditValue? = redoStack.removeLastOrNull()?.also { undoStack.addLast(it) }
}

/**
 * Compose's TextFieldKeyInput: turns a pressed key into an edit of [value] (typing, backspace, cursor
 * left/right, undo/redo) and reports whether it took the key.
 */
internal class KeyInputProcessor(
    private val state: InputFieldState,
    private val selectionManager: SelectionManager,
    private val value: EditValue,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val preparedSelectionState: KeySelectionState,
    private val offsetMapping: PositionMapping,
    private val undoManager: EditHistory,
    private val onValueChange: (EditValue) -> Unit,
) {
    fun process(event: KeyEvent): Boolean {
        // Key-up events, and any key on a disabled field, are passed on untaken.
        if (event.type != KeyEventType.KeyDown || !enabled) return false
        val selection = value.selection
        val editable = !readOnly
        val newValue = when {
            // Undo and redo are matched before the editable checks, so they also run in read-only
            // fields. With nothing to undo or redo, the key is still taken.
            event.isCtrlPressed && event.key == Key.Z -> undoManager.undo() ?: return true
            event.isCtrlPressed && event.key == Key.Y -> undoManager.redo() ?: return true
            // A collapsed cursor at 5 moves to 4, while a selection 2..6 collapses to 2 and goes
            // no further. moveTo clamps the result to 0..length.
            event.key == Key.DirectionLeft ->
                moveTo(if (selection.collapsed) selection.min - 1 else selection.min)
            event.key == Key.DirectionRight ->
                moveTo(if (selection.collapsed) selection.max + 1 else selection.max)
            // With a collapsed cursor at 3, deletes the character at 2. At 0 it deletes nothing
            // but still takes the key. With a selection, it deletes the selection.
            editable && event.key == Key.Backspace ->
                replace(if (selection.collapsed) maxOf(selection.min - 1, 0) else selection.min, "")
            // Only code points from space upward are typed, so control characters and Ctrl chords
            // fall through. A code point above the BMP becomes two UTF-16 chars.
            editable && !event.isCtrlPressed && event.utf16CodePoint >= ' '.code ->
                replace(selection.min, String(Character.toChars(event.utf16CodePoint)))
            else -> return false
        }
        preparedSelectionState.cachedX = null
        // Only text changes reach the history, so arrow keys leave it untouched.
        if (newValue.text != value.text) undoManager.snapshot(newValue)
        selectionManager.value = newValue
        onValueChange(newValue)
        return true
    }

    private fun moveTo(offset: Int) = value.copy(selection = TextRange(offset.coerceIn(0, value.text.length)))

    private fun replace(start: Int, text: String): EditValue {
        val end = value.selection.max
        // The range min..max is replaced and the cursor lands after the inserted text: "hello"
        // with 1..3 selected and "X" typed gives "hXlo", cursor at 2.
        return EditValue(value.text.replaceRange(start, end, text), TextRange(start + text.length))
    }
}
