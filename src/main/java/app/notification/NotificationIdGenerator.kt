/*
 * Hands out notification ids from a counter kept in preferences, so numbering continues across
 * restarts.
 */
package app.notification

import app.prefs.notificationKey
import notificationapi.IdGenerator
import preferences.PreferencesFactory

class NotificationIdGenerator(preferencesFactory: PreferencesFactory) : IdGenerator {
    private val counter = preferencesFactory.notificationPrefs()
    private var current: Int = counter.notificationKey

    override fun nextId(): Int {
        // Increments, wraps 100_000 to 0, then saves: a stored 7 returns 8, and a stored 99_999
        // returns 0.
        current += 1
        if (current == 100_000) {
            current = 0
        }
        counter.notificationKey = current
        return current
    }
}
