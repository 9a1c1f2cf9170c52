/*
 * Predicate that matches stack items whose key equals the given toast, used to remove them.
 */
package app.dialog

class ToastMatchBlock(
    private val toast: ToastItem
) : (FadeInFadeOutAnimationItem<ToastItem?>) -> Boolean {
    override fun invoke(item: FadeInFadeOutAnimationItem<ToastItem?>): Boolean {
        return item.key == toast
    }
}
