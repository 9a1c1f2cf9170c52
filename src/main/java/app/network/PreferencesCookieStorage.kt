/*
 * Keeps cookies as name-to-string entries in preferences.
 */
package app.network

import app.pagecache.CookieStorage
import app.prefs.NotificationPrefs

class PreferencesCookieStorage(private val preferences: NotificationPrefs) : CookieStorage {
	/**
	 * Builds a fresh map on every read, and any preference value that is not a String throws
	 * ClassCastException here.
	 */
	override val cookies: LinkedHashMap<String, String>
		get() = preferences.getAll()
			.mapValues { it.value as String }
			.let { LinkedHashMap(it) }

	/**
	 * Only writes, so names missing from the new map keep their old entries.
	 */
	override fun setCookies(cookies: LinkedHashMap<String, String>) {
		cookies.forEach { preferences.putString(it.key, it.value) }
	}

	override fun removeCookie(name: String) {
		preferences.remove(name)
	}

	override fun clear() {
		preferences.clear()
	}
}
