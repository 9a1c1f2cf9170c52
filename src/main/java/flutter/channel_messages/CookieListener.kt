/*
 * Single-method callback, usable as a lambda, for cookie changes.
 */
package flutter.channel_messages

fun interface CookieListener {

	fun onCookiesChanged()
}
