/*
 * Dismisses the toast when invoked and reports the action as handled.
 */
package app.dialog

class ToastDismissAction(
    private val toast: ToastItem
) : () -> Boolean {
    override fun invoke(): Boolean {
        toast.dismiss()
        return true
    }
}
