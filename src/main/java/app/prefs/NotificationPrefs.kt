package app.prefs

interface NotificationPrefs {

    fun setNotificationKey(key: Int)

    fun getNotificationKey(): Int

    fun clear()

    /**
     * Values keep their stored types, so callers must cast them.
     */
    fun getAll(): Map<String, Any?>

    fun putString(key: String, value: String?)

    fun remove(key: String)

}

/** The notification counter as one property. */
var NotificationPrefs.notificationKey: Int
    get() = getNotificationKey()
    set(value) = setNotificationKey(value)
