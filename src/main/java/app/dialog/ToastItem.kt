package app.dialog

/**
 * Stack updates compare toasts with equals, so equality decides what counts as a new toast.
 */
interface ToastItem {
    val id: String
    val title: String
    val message: String
    val position: ToastBarPosition
    val duration: ToastBarDuration
    val action: ToastBarStyle

    fun dismiss()
    fun show()
    fun hide()
}
