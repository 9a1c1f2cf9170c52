/*
 * The in-memory queue starts empty, and this class itself never reads or writes preferences.
 */
package app.messaging

import android.content.SharedPreferences

/** Firebase messaging's SharedPreferencesQueue: [queue] is stored under [key], each entry ended by [separator]. */
class PrefsWriter(val preferences: SharedPreferences, val key: String, val separator: String) {
    val queue = ArrayDeque<String>()
}
