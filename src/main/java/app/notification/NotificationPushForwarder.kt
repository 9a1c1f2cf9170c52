/*
 * Handles each received push by showing it at once as a local notification through the push
 * module.
 */
package app.notification

import notificationapi.PushForwarder
import notificationapi.PushModule
import app.push.Push

class NotificationPushForwarder(private val notificationInteractor: PushModule) : PushForwarder {
    override fun onPush(push: Push) {
        notificationInteractor.showNotification(push)
    }
}
