/*
 * Forwards each incoming app link URI unchanged to the app link channel's send method.
 */
package app.navigation.handlers

import android.net.Uri
import applink.AppLinkChannel

internal class AppLinkChannelHandler(
    private val appLinkChannel: AppLinkChannel
) : AppLinkHandler {

    override fun handleAppLink(uri: Uri) {
        appLinkChannel.send(uri)
    }
}
