/*
 * Names Flutter's notification action types for this channel and gives short aliases for its two
 * directions.
 */
package notificationapi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ru.valtenia.flutter_public.channels.notification.FlutterNotificationAction
import ru.valtenia.flutter_public.channels.notification.FlutterOutgoingAction

/** A command from Flutter on the notification channel. */
typealias NotificationMessage = FlutterNotificationAction

/** A message to Flutter on the notification channel. */
typealias NotificationAction = FlutterOutgoingAction

/** The notification channel to Flutter: its commands come in, pushes and tokens go out. */
interface NotificationChannel {
    fun messageFlow(): SharedFlow<NotificationMessage>

    fun sendActionToFlutter(action: NotificationAction)

    /**
     * The same shared flow seen as a plain Flow, so it also replays the last message.
     */
    fun actions(): Flow<FlutterNotificationAction> = messageFlow()

    /**
     * Simply forwards to sendActionToFlutter, so implementers override only that method.
     */
    fun send(action: FlutterOutgoingAction) = sendActionToFlutter(action)
}
