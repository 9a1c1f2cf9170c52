/*
 * Semantics for each toast box: accessibility services announce it as a polite live region, and it
 * exposes a dismiss action that calls the toast's dismiss.
 */
package app.dialog

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

class ToastSemanticsBlock(
    private val toast: ToastItem
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
        receiver.dismiss(action = ToastDismissAction(toast))
    }
}
