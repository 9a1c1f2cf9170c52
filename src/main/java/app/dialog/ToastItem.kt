/*
 * A toast's text, placement, duration, action label and style, with its lifecycle calls.
 */
package app.dialog

interface ToastItem {
    val title: String?
    val message: String
    val position: ToastBarPosition
    val duration: ToastBarDuration
    val action: String?
    val style: ToastBarStyle

    fun dismiss()
    fun show()
    fun hide()
}
