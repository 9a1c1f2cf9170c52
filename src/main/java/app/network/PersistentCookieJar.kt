package app.network

import app.pagecache.PageStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(val cookiesStorage: PageStore) : CookieJar {
	override fun loadForRequest(url: HttpUrl): List<Cookie> {

		val allCookies = cookiesStorage.pages
		val cookies = mutableListOf<Cookie>()

		// Unparsable or expired entries are deleted as they are met, so each request also prunes
		// the store.
		allCookies.forEach {
			val cookie = Cookie.parse(url, it.value)

			val isValid = if (cookie == null) {
				cookiesStorage.removePage(it.key)
				false
			} else if (cookie.expiresAt < System.currentTimeMillis()) {
				cookiesStorage.removePage(it.key)
				false
			} else {
				true
			}

			if (isValid) {
				cookies.add(cookie!!)
			}
		}

		return cookies

	}

	override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) {
		// Keyed by cookie name only: a later cookie with the same name replaces an earlier one,
		// whatever its domain.
		val newPageMap = list.associateBy(
			{ it.name },
			{ it.toString() }
		)
		cookiesStorage.setPages(newPageMap as LinkedHashMap<String, String>)
	}
}
