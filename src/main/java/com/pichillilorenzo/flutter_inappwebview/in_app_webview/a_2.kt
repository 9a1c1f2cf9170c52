package com.pichillilorenzo.flutter_inappwebview.in_app_webview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** A shrinker's outline of the notification channel constructor, with its importance built in. */
object a_2 {
    /** A channel [id] named [name] of high importance, as its notifications are of high priority. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun c(id: String, name: String) = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
}
