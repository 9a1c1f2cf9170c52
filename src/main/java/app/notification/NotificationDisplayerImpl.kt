/*
 * Builds and posts local notifications for pushes, and hands delayed ones to a task scheduler.
 * Showing a push wraps an intent from the intent factory in a pending intent whose request code
 * comes from the id generator. It then posts the notification under an id taken from the push.
 * Scheduling copies selected fields into a Bundle.
 */
package app.notification

import android.Manifest
import android.app.Application
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.fenrozo.android.service.short_task.TaskScheduler
import app.intent.IntentFactory
import notificationapi.IdGenerator
import notificationapi.PushModule
import app.push.Push
import ru.valtenia.R
import java.util.Random

class NotificationDisplayerImpl(
    private val application: Application,
    private val navigationIntentFactory: IntentFactory,
    private val taskScheduler: TaskScheduler,
    private val idGenerator: IdGenerator
) : PushModule {
    private val defaultChannelId = application.getString(R.string.default_channel_id)
    /**
     * Android 12 and later require every pending intent to state its mutability, so FLAG_MUTABLE
     * is added there; older versions get only FLAG_UPDATE_CURRENT.
     */
    private val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun showNotification(push: Push) {
        val intent = navigationIntentFactory.createIntent(application, push)
        // A fresh request code per notification keeps pending intents distinct, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's intent.
        val pendingIntent = PendingIntent.getActivity(application, idGenerator.nextId(), intent, pendingIntentFlag)
        val notification = NotificationCompat.Builder(application, defaultChannelId)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // A numeric push id such as "42" becomes notification id 42, so a later push with the same
        // id replaces it. A null or non-numeric id gets a random one.
        val id = push.id?.toIntOrNull() ?: Random().nextInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, posting needs the runtime POST_NOTIFICATIONS permission; without
            // it nothing is posted.
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat.from(application).notify(id, notification)
            }
        } else {
            NotificationManagerCompat.from(application).notify(id, notification)
        }
    }

    override fun scheduleNotification(push: Push, delay: Long) {
        // Only these keys are copied. Other entries in push.data are not carried over, and null
        // values are left out.
        val data = Bundle().also {
            push.id?.also { id ->
                it.putString("id", id)
            }
            push.title?.also { title ->
                it.putString("title", title)
            }
            push.body?.also { body ->
                it.putString("body", body)
            }
            push.data["mp.action"]?.also { action ->
                it.putString("mp.action", action)
            }
            push.data["mp.type"]?.also { type ->
                it.putString("mp.type", type)
            }
            push.data["mp.value"]?.also { value ->
                it.putString("mp.value", value)
            }
            push.data["url"]?.also { url ->
                it.putString("url", url)
            }
            push.data["requiredDealer"]?.also { dealerType ->
                it.putString("requiredDealer", dealerType)
            }
        }
        taskScheduler.schedule(delay, data)
    }
}
