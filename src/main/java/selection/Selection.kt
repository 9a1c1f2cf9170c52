/*
 * Holds a text field's selection state, the cursor x kept between key presses, a popup placed at
 * an anchor point, and an ExoPlayer track-override type. AnchoredPopup unpacks its offset with x
 * in the high 32 bits and y in the low 32 bits, so 0x0000000A00000014 gives (10, 20).
 */
package selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import textinput.EditValue

/** A text field's selection (Compose's TextFieldSelectionManager): whether selecting is on, and clearing it. */
class SelectionManager(
    var value: EditValue = EditValue(),
    var onValueChange: (EditValue) -> Unit = {},
) {
    // Anyone can read it, but only enable sets it.
    var enabled = false
        private set

    fun enable(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Collapses the selection to its end. */
    fun clear() {
        // Only a non-collapsed selection changes: in "hello", selection 1..4 (or 4..1) becomes a
        // cursor at 4, passed to onValueChange. value itself isn't updated here; that is up to the
        // callback.
        if (!value.selection.collapsed) onValueChange(value.copy(selection = TextRange(value.selection.max)))
    }
}

/** What a key-driven selection remembers between presses (Compose's TextPreparedSelectionState). */
class KeySelectionState {
    /** The x the cursor keeps while it moves up and down. */
    var cachedX: Float? = null
}

/** Where a popup sits on its anchor. */
enum class AnchorPoint(val alignment: Alignment) {
    /**
     * The one entry aligns the popup to its parent's top center.
     */
    TopMiddle(Alignment.TopCenter),
}

/** A popup at [anchor] of its parent, moved by [offset] (an IntOffset in its packed form). */
@Composable
fun AnchoredPopup(offset: Long, anchor: AnchorPoint, content: @Composable () -> Unit) =
    Popup(alignment = anchor.alignment, offset = IntOffset((offset shr 32).toInt(), offset.toInt()), content = content)

/** ExoPlayer's track selection. */
object TrackChooser {
    /** A track-selection override: tracks [trackIndices] of group [groupIndex], of track [type]. */
    class Choice(val groupIndex: Int, val type: Int, val trackIndices: IntArray) : com.google.android.exoplayer2.f_2
}
