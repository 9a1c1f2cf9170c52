package androidx.compose.ui.platform

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** A shrinker's outline group; the one member the code calls is a notification channel setter. */
object j3_2 {
    /** Lets the notifications of [channel] vibrate, as high-priority pushes do. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun e(channel: NotificationChannel) = channel.enableVibration(true)
}
