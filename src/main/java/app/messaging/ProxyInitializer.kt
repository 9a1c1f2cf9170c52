/*
 * Sets the system notification delegate, records that initialization ran in the Firebase messaging
 * preferences, and then completes the task. Requires API 29 or higher.
 */
package app.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Firebase messaging's ProxyNotificationInitializer: delegates notifications to Google Play services when
 * [enabled], records that it ran and completes [completion].
 */
@RequiresApi(Build.VERSION_CODES.Q)
class ProxyInitializer(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Void?>,
) : Runnable {
    override fun run() {
        try {
            val manager = context.getSystemService(NotificationManager::class.java)
            // A null delegate removes delegation, so a disabled run also undoes an earlier enabled
            // one.
            manager.notificationDelegate = if (enabled) "com.google.android.gms" else null
            // apply writes asynchronously, so the flag may not be on disk yet when the task
            // completes.
            context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putBoolean("proxy_notification_initialized", true).apply()
        } finally {
            // This runs in finally, so the task completes even when a step throws. trySetResult
            // ignores a task that is already complete.
            completion.trySetResult(null)
        }
    }
}
