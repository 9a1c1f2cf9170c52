/* Stand-in for the Freshchat SDK's FreshchatNotificationConfig: whether the app intercepts the SDK's notifications. */
package com.freshchat.consumer.sdk

class FreshchatNotificationConfig {
    var notificationInterceptionEnabled = false
        private set

    fun setNotificationInterceptionEnabled(enabled: Boolean) = apply { notificationInterceptionEnabled = enabled }
}
