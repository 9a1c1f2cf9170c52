/*
 * Dispatches each notification action from Flutter. Topic changes and token resets run as separate
 * coroutines on the manager's scope. Scheduling goes straight to the notification interactor.
 */
package app.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.valtenia.flutter_public.channels.notification.FlutterNotificationAction

class FlutterActionCollector(private val manager: FlutterNotificationManagerImpl) : FlowCollector<FlutterNotificationAction> {
    override suspend fun emit(value: FlutterNotificationAction) {
        when (value) {
            is FlutterNotificationAction.SubscribeTopic -> {
                val topic = value.topic
                // Launching instead of suspending lets emit return at once, so a slow registration
                // does not hold up the next action. Launched jobs run on an IO dispatcher, so
                // their relative order is not guaranteed.
                manager.scope.launch {
                    SubscribeTopicCoroutine(manager = manager, topic = topic).invoke()
                }
            }
            is FlutterNotificationAction.UnsubscribeTopic -> {
                val topic = value.topic
                manager.scope.launch {
                    UnsubscribeTopicCoroutine(manager = manager, topic = topic).invoke()
                }
            }
            is FlutterNotificationAction.ResetToken -> {
                manager.scope.launch {
                    ResetTokenCoroutine(manager).invoke()
                }
            }
            is FlutterNotificationAction.ScheduleNotification -> {
                val push = value.push
                val delay = value.delay
                manager.notificationInteractor.scheduleNotification(push, delay)
            }
        }
    }
}
