/*
 * Lets callers be told, along with the view, whenever one of its animations starts or ends.
 */
package animation

import android.view.View

/** Tells listeners when the animations of a view start and end. */
interface AnimationListenerHost {

    /** Told about one animation of [view]. */
    fun interface Listener {
        fun onAnimation(view: View)
    }

    fun addAnimationStartListener(listener: Listener)

    fun addAnimationEndListener(listener: Listener)
}
