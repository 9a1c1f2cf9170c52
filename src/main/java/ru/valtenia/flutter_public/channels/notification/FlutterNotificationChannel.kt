/*
 * Aliases the notification channel and defines the commands Flutter sends on it, as well as the
 * two messages sent back: a push to show and a token.
 */
package ru.valtenia.flutter_public.channels.notification

import app.push.Push

/** The notification channel to Flutter under this package's name. */
typealias FlutterNotificationChannel = notificationapi.NotificationChannel

/** Commands Flutter sends on the notification channel (JSON with a "type" label). */
sealed interface FlutterNotificationAction {
    /**
     * Data classes, so two actions with equal fields compare equal.
     */
    data class SubscribeTopic(val topic: String) : FlutterNotificationAction

    data class UnsubscribeTopic(val topic: String) : FlutterNotificationAction

    /**
     * An object, since it carries no data, so every ResetToken is the same instance.
     */
    object ResetToken : FlutterNotificationAction

    /** Show [push] after [delay] milliseconds. */
    data class ScheduleNotification(val push: Push, val delay: Long) : FlutterNotificationAction
}

/** Messages the app sends to Flutter on the notification channel. */
sealed interface FlutterOutgoingAction {
    data class ShowPush(val push: Push) : FlutterOutgoingAction

    data class Token(val token: String) : FlutterOutgoingAction
}
