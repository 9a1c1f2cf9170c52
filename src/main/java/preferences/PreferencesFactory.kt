/*
 * Opens each of the app's preference stores as a private SharedPreferences file wrapped in
 * SharedPrefsNotificationPrefs. Each store gets its own file name.
 */
package preferences

import android.app.Application
import android.content.Context
import app.prefs.NotificationPrefs
import app.prefs.SharedPrefsNotificationPrefs

/**
 * The app's preference stores, each in its own file: the notification counter and the cookie store
 * never share keys, so clearing cookies keeps the counter.
 */
class PreferencesFactory(private val application: Application) {
    /**
     * Opens the notification counter's store.
     */
    fun notificationPrefs(): NotificationPrefs = open("valtenia_notification")

    /** The cookie store's preferences. */
    fun create(): NotificationPrefs? = open("valtenia_cookies")

    /**
     * MODE_PRIVATE limits the file to this app. getSharedPreferences returns the same instance for
     * the same name within a process, so repeated calls work on shared state.
     */
    private fun open(name: String) = SharedPrefsNotificationPrefs(application.getSharedPreferences(name, Context.MODE_PRIVATE))
}
