package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Every edit uses commit(), which writes synchronously on the calling thread; its boolean success
 * result is ignored.
 */
@SuppressLint("ApplySharedPref")
class SharedPrefsNotificationPrefs(val prefs: SharedPreferences) : NotificationPrefs {

    override fun setNotificationKey(key: Int) {
        prefs.edit().putInt("valtenia_notification_key", key).commit()
    }

    /**
     * Returns 0 when no key has been stored.
     */
    override fun getNotificationKey(): Int =
        prefs.getInt("valtenia_notification_key", 0)

    override fun clear() {
        prefs.edit().clear().commit()
    }

    override fun getAll(): Map<String, *> =
        prefs.all

    override fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).commit()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }
}
