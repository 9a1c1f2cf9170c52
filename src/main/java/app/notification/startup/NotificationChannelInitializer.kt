package app.notification.startup

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.j3_2
import androidx.compose.ui.platform.j_2
import com.pichillilorenzo.flutter_inappwebview.in_app_webview.a_2
import dispatchers.DispatchersFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifier.NotificationHelper
import app.push.PushUserApi
import ru.valtenia.R
import initializer.InitResult
import initializer.NotificationInitTask

class NotificationChannelInitializer(
    private val notificationManager: NotificationHelper,
    private val tokenProvider: PushUserApi,
    dispatchersFactory: DispatchersFactory
) : NotificationInitTask {

    private val scope = CoroutineScope(dispatchersFactory.getDispatcher())

    override val priority: NotificationInitTask.Priority
        get() = NotificationInitTask.Priority.REGULAR

    override fun initialize(
        application: Application
    ): InitResult {
        // Notification channels exist only from API 26. Older devices go straight to
        // ensureChannels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemService = application.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
            val channelId = application.getString(R.string.default_channel_id)
            val channelName = application.getString(R.string.default_channel_name)
            // Creation is skipped when a channel with this id already exists, so repeated runs
            // leave it unchanged.
            val channelExists = systemService.notificationChannels.find { it.id == channelId }
            if (channelExists == null) {
                j_2.h()
                val channel = a_2.c(channelId, channelName)
                j3_2.e(channel)
                systemService.createNotificationChannel(channel)
            }
        }
        notificationManager.ensureChannels()
        // The token upload runs on the scope's dispatcher and execute does not wait for it. A null
        // user sends nothing.
        scope.launch {
            tokenProvider.loadUser()?.let { notificationManager.sendToken(it) }
        }

        return InitResult.Success
    }
}
