/*
 * On an authentication challenge such as a 401, notifies the cookie listener and returns null, so
 * OkHttp makes no retry and passes the response on.
 */
package app.network

import flutter.channel_messages.CookieListener
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class NetworkInterceptor(val flutterNetworkChannel: CookieListener) : Authenticator {
	override fun authenticate(route: Route?, response: Response): Request? {
		flutterNetworkChannel.onCookiesChanged()
		return null
	}

}
