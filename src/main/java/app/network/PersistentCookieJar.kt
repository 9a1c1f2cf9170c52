package app.network

import app.pagecache.CookieStorage
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(val cookiesStorage: CookieStorage) : CookieJar {
	override fun loadForRequest(url: HttpUrl): List<Cookie> {

		val allCookies = cookiesStorage.cookies
		val cookies = mutableListOf<Cookie>()

		// Expired entries are deleted as they are met, so each request also prunes the store. A
		// cookie whose domain does not match this url does not parse here and stays for its host.
		allCookies.forEach {
			val cookie = Cookie.parse(url, it.value)

			val isValid = if (cookie == null) {
				false
			} else if (cookie.expiresAt < System.currentTimeMillis()) {
				cookiesStorage.removeCookie(it.key)
				false
			} else {
				// Path and secure flags must match the url too.
				cookie.matches(url)
			}

			if (isValid) {
				cookies.add(cookie!!)
			}
		}

		return cookies

	}

	override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) {
		// Keyed by cookie name only: a later cookie with the same name replaces an earlier one,
		// whatever its domain. A host-only cookie is stored with its host as the domain, so it is
		// only sent back there.
		val newCookies = list.associateBy(
			{ it.name },
			{ if (it.hostOnly) "$it; domain=${it.domain}" else it.toString() }
		)
		cookiesStorage.setCookies(newCookies as LinkedHashMap<String, String>)
	}
}
