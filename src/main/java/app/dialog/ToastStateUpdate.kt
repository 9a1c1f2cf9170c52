package app.dialog

// Drops the toast once its animation has finished, unless it became the current one again
internal class ToastStateUpdate(
    private val toast: ToastItem,
    private val state: ToastBarState<ToastItem?>,
) : () -> Unit {
    override fun invoke() {
        state.run {
            if (toast != current) {
                toasts.removeAll(ToastMatchBlock(toast))
                // toasts is a plain list, so the stack is recomposed by hand.
                invalidator?.invalidate()
            }
        }
    }
}
