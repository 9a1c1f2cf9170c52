/*
 * Handles each push by passing it straight to the notification helper's show method.
 */
package app.navigation.handlers

import app.push.Push
import notification.NotificationHelper

internal class PushNotificationHandler(
    private val notificationManager: NotificationHelper
) : PushHandler {

    override fun handlePush(push: Push) {
        notificationManager.show(push)
    }
}
