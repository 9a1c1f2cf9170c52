/*
 * Wraps a ToastItem as a no-argument callback that calls its dismiss().
 */
package app.dialog

class DialogDismissAction(
    @JvmField val dialogData: ToastItem
) : () -> Unit {

    override fun invoke() {
        dialogData.dismiss()
    }
}
