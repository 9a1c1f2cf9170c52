package app.network

import app.pagecache.PageStore
import app.prefs.NotificationPrefs

class PreferencesCookieStorage(private val preferences: NotificationPrefs) : PageStore {
	/**
	 * Builds a fresh map from all preferences on every read; a non-String value makes the cast
	 * throw.
	 */
	override val pages: LinkedHashMap<String, String>
		get() = preferences.getAll()
			.mapValues { it.value as String }
			.let { LinkedHashMap(it) }

	/**
	 * Adds or overwrites entries; stored keys not in cookies are kept.
	 */
	override fun setPages(cookies: LinkedHashMap<String, String>) {
		cookies.forEach { preferences.putString(it.key, it.value) }
	}

	override fun removePage(cookieKey: String) {
		preferences.remove(cookieKey)
	}

	override fun clear() {
		preferences.clear()
	}
}
