/*
 * Wraps a deeplink string in an OpenFlutterScreen message and pushes it through the Flutter
 * channel; nothing is returned.
 */
package app.navigation.handlers

import flutter.FlutterChannel
import flutter.FlutterScreen.OpenFlutterScreen

internal class DeeplinkIntentSenderImpl(
    private val navigationIntentChannel: FlutterChannel
) : DeeplinkIntentSender {

    override fun sendDeeplink(deeplink: String) {
        val openScreen = OpenFlutterScreen(
            deeplink = deeplink
        )
        navigationIntentChannel.pushScreen(openScreen)
    }
}
