package app.dialog

import androidx.compose.runtime.Composable

object ToastBarContent {
    /**
     * Default toastContent for ToastBarHost; shows only the DialogHeader for the toast.
     */
    val content: @Composable (ToastItem) -> Unit = { toast ->
        DialogHeader(toast)
    }
}
