/*
 * Starts the Freshchat SDK during app startup. It initializes the SDK with a fixed config that
 * enables notification interception, and registers the injected receiver on the local broadcast
 * bus for the user-restore-id event. It then calls onStart on the route listener. Last, it
 * launches an IO coroutine that loads the push user and hands it to that listener. The launched
 * step runs after initialize returns, so Success only means the synchronous setup finished.
 */
package app.freshchat3

import android.app.Application
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import route.RouteListener
import app.freshchat2.FreshChatReceiver
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import dispatchers.DispatchersFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.push.PushUserApi
import initializer.InitResult
import initializer.NotificationInitTask

class FreshChatStartupTask(
    private val broadcastReceiver: FreshChatReceiver,
    val freshChatManager: RouteListener,
    val pushTokenProvider: PushUserApi,
    dispatchersFactory: DispatchersFactory
) : NotificationInitTask {
    /**
     * Nothing in this class cancels this scope, so launched work runs for as long as it needs.
     */
    private val scope = CoroutineScope(dispatchersFactory.io())

    override fun initialize(application: Application): InitResult {
        Freshchat.getInstance(application).run {
            init(freshchatConfig)
            setNotificationConfig(notificationConfig)
        }
        IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated").also {
            LocalBroadcastManager.getInstance(application).registerReceiver(broadcastReceiver, it)
        }
        freshChatManager.onStart()
        scope.launch {
            UpdatePushTokenCoroutine(this@FreshChatStartupTask).invoke()
        }
        return InitResult.Success
    }

    override val priority get() = NotificationInitTask.Priority.REGULAR

    companion object {
        private val freshchatConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY").apply {
            setDomain("msdk.eu.freshchat.com")
        }

        private val notificationConfig = FreshchatNotificationConfig().apply {
            setNotificationInterceptionEnabled(true)
        }
    }
}
