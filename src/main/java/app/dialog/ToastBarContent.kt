/*
 * Default toastContent for ToastBarHost, which passes each toast to DialogHeader.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object ToastBarContent {
    val content: @Composable (ToastItem) -> Unit = { toast ->
        DialogHeader(toast, null, currentComposer, 0, 2)
    }
}
