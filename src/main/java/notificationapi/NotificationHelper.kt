/*
 * Declares the app's bridge to Flutter's notification side; show, ensureChannels and sendToken
 * only forward to notifyPush, initManager and notifyToken.
 */
package notificationapi

import app.push.Push

/** The notification side of Flutter: pushes and tokens go to it, its actions come from it. */
interface NotificationHelper {
    fun initManager()

    fun notifyPush(push: Push)

    fun notifyToken(token: String)

    fun show(push: Push) = notifyPush(push)

    fun ensureChannels() = initManager()

    fun sendToken(token: String) = notifyToken(token)
}
