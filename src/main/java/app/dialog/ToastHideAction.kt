/*
 * Wraps a toast's hide call as a no-argument function value.
 */
package app.dialog

/**
 * Each invocation calls hide on the given ToastItem and does nothing else.
 */
internal class ToastHideAction constructor(
    private val toast: ToastItem,
) : () -> Unit {
    override operator fun invoke() {
        this.toast.hide()
    }
}
