/*
 * Bridges native push handling and the Flutter notification channel. initManager starts collecting
 * incoming actions on an IO scope and hands them to FlutterActionCollector, which uses the
 * interactor, token provider and topic API exposed here. notifyPush and notifyToken send outgoing
 * actions back. Each call to initManager launches another collection.
 */
package app.notification

import dispatchers.DispatchersFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import notificationapi.NotificationHelper
import notificationapi.PushModule
import app.push.Push
import app.push.PushTokenApi
import app.push.PushUserApi
import ru.valtenia.flutter_public.channels.notification.FlutterNotificationChannel
import ru.valtenia.flutter_public.channels.notification.FlutterOutgoingAction

class FlutterNotificationManagerImpl(
    private val flutterChannel: FlutterNotificationChannel,
    val notificationInteractor: PushModule,
    val tokenProvider: PushUserApi,
    val topicInteractor: PushTokenApi,
    dispatchersFactory: DispatchersFactory
) : NotificationHelper {
    val scope = CoroutineScope(dispatchersFactory.io())

    override fun initManager() {
        scope.launch {
            // An upstream error ends collection: the catch block turns it into a string and
            // discards it instead of rethrowing.
            flutterChannel.actions()
                .catch { error -> error.toString() }
                .collect(FlutterActionCollector(this@FlutterNotificationManagerImpl))
        }
    }

    override fun notifyPush(push: Push) {
        flutterChannel.send(FlutterOutgoingAction.ShowPush(push))
    }

    override fun notifyToken(token: String) {
        flutterChannel.send(FlutterOutgoingAction.Token(token))
    }
}
