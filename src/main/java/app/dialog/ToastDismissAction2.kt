package app.dialog

/**
 * Each invocation calls hide on the given ToastItem and does nothing else.
 */
internal class ToastDismissAction2 constructor(
    private val controller: ToastItem,
) : () -> Unit {
    override operator fun invoke() {
        this.controller.hide()
    }
}
