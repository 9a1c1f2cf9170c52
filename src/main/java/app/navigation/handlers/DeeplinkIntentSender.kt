/*
 * Contract for handing a deeplink string on so a screen opens.
 */
package app.navigation.handlers

internal interface DeeplinkIntentSender {

    fun sendDeeplink(deeplink: String)
}
