/*
 * Mutable holder shared by the stack and its cleanup: the last toast, the animated items and the
 * recompose handle.
 */
package app.dialog

import androidx.compose.runtime.RecomposeScope

class ToastBarState<T> {
    var current: Any? = Any()
    val toasts = mutableListOf<FadeInFadeOutAnimationItem<T>>()
    var invalidator: RecomposeScope? = null
}
