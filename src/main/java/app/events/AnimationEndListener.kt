/*
 * Only kind 6 acts. It casts the listener to AnalyticsListener, so any other listener type throws
 * ClassCastException.
 */
package app.events

import app.analytics.AnalyticsListener
import util.ListenerSet

/** A merged listener event: kind 6 tells a listener the player was released at [target] (its event time). */
class AnimationEndListener(private val kind: Int, private val target: Any) : ListenerSet.Event<Any?> {
    override fun invoke(listener: Any?) {
        if (kind == 6) (listener as AnalyticsListener).onPlayerReleased(target)
    }
}
