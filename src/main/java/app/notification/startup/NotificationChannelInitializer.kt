/*
 * Startup task that prepares notification delivery. On API 26 and above it creates the default
 * channel, with high importance and vibration and with its id and name taken from string
 * resources, unless a channel with that id already exists. It then calls ensureChannels on the
 * helper. Finally it starts a coroutine that loads the user and sends it as a token, and it
 * reports Success without waiting for that coroutine.
 */
package app.notification.startup

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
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

    /**
     * The token coroutine runs in this scope on the factory's dispatcher, detached from the caller
     * of initialize.
     */
    private val scope = CoroutineScope(dispatchersFactory.getDispatcher())

    override val priority: NotificationInitTask.Priority
        get() = NotificationInitTask.Priority.REGULAR

    override fun initialize(
        application: Application
    ): InitResult {
        // NotificationChannel and the channel APIs exist only from Android O, so older devices go
        // straight to ensureChannels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemService = application.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
            val channelId = application.getString(R.string.default_channel_id)
            val channelName = application.getString(R.string.default_channel_name)
            // Linear search over the registered channels; a match leaves the existing channel as
            // it is.
            val channelExists = systemService.notificationChannels.find { it.id == channelId }
            if (channelExists == null) {
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.enableVibration(true)
                systemService.createNotificationChannel(channel)
            }
        }
        notificationManager.ensureChannels()
        scope.launch {
            // A null user skips sending, and initialize has already returned by the time this
            // runs.
            tokenProvider.loadUser()?.let { notificationManager.sendToken(it) }
        }

        return InitResult.Success
    }
}
