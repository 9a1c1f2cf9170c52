/*
 * Declares showing a push at once or after a delay; a due scheduled push goes through deliver,
 * which only calls showNotification.
 */
package notificationapi

import app.push.Push

/** Shows pushes as system notifications, now or after a delay. */
interface PushModule {
    fun showNotification(push: Push)

    fun scheduleNotification(push: Push, delay: Long)

    /** A scheduled push that is due: shown like any other. */
    fun deliver(request: Push) = showNotification(request)
}
