/*
 * Sends each new push token to two places in order: the route listener first, then the Flutter
 * notification manager.
 */
package app.notification

import route.RouteListener
import notificationapi.NotificationHelper
import notificationapi.TokenListener

class TokenForwarder(
    private val freshChatManager: RouteListener,
    private val flutterNotificationManager: NotificationHelper
) : TokenListener {
    override fun onToken(token: String) {
        freshChatManager.onRouteSelected(token)
        flutterNotificationManager.notifyToken(token)
    }
}
