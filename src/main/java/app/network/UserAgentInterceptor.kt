/*
 * Makes every outgoing request carry the provider's user-agent header before it goes on down the
 * chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentProvider: UserAgentProvider) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    // contains compares the exact name and value pair. On any mismatch, set replaces every header
    // of that name, ignoring case, so an earlier user agent is overwritten.
    val userAgent = Pair(userAgentProvider.key, userAgentProvider.value)
    val request = chain.request()
    val response = if (request.headers.contains(userAgent)) chain.proceed(request) else {
      val requestWithUserAgent = run {
        val headers = request.headers.newBuilder().apply {
          set(userAgentProvider.key, userAgentProvider.value)
        }.build()
        request.newBuilder().headers(headers).build()
      }
      chain.proceed(requestWithUserAgent)
    }
    return response
  }
}
