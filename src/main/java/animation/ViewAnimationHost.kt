/*
 * Sets one listener on the view's property animator when the host is built, and passes its start
 * and end events to every listener added later, in the order they were added.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Follows the property animations run on [view] (its `animate()`). */
class ViewAnimationHost(private val view: View) : AnimationListenerHost {

    private val startListeners = mutableListOf<AnimationListenerHost.Listener>()
    private val endListeners = mutableListOf<AnimationListenerHost.Listener>()

    /**
     * setListener keeps a single listener, so it replaces any listener set before. A later
     * setListener elsewhere would also stop these callbacks.
     */
    init {
        view.animate().setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                startListeners.forEach { it.onAnimation(view) }
            }

            override fun onAnimationEnd(animation: Animator) {
                endListeners.forEach { it.onAnimation(view) }
            }
        })
    }

    override fun addAnimationStartListener(listener: AnimationListenerHost.Listener) {
        // Listeners are only ever added; nothing here removes them.
        startListeners += listener
    }

    override fun addAnimationEndListener(listener: AnimationListenerHost.Listener) {
        endListeners += listener
    }
}
