/*
 * Resets the badge background's scale when the pulse animation starts or ends. Both axes get the
 * same factor, taken from the owning setup or fixed at 1.
 */
package listener

import android.view.View
import animation.AnimationListenerHost
import com.fenrozo.android.lib.design.badge.Badge

/**
 * The badge's background-pulse animation listeners in one class; [kind] picks the role and [owner] is
 * the Badge.BadgeAnimationSetup: 1 at the end puts the background back to its rest scale, 2 at the start
 * sets it to the pulse's start scale.
 */
class AnimationEndListener(private val kind: Int, private val owner: Any) : AnimationListenerHost.Listener {

    override fun onAnimation(view: View) {
        // owner must be a BadgeAnimationSetup, or this cast throws ClassCastException.
        val setup = owner as Badge.BadgeAnimationSetup
        // Any kind other than 2 takes the rest scale 1.
        val scale = if (kind == 2) setup.scaleFrom else 1f
        view.scaleX = scale
        view.scaleY = scale
    }
}
