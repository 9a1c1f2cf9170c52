/*
 * Forwards an incoming app link to a versioned platform channel built on the Flutter engine's
 * binary messenger. The link is wrapped in a request, turned into JSON with Gson on an IO
 * coroutine and passed to handleResolvedLink.
 */
package app.applink

import android.net.Uri
import applinkchannel.AppLinkChannel
import applinkchannel.AppLinkRequest
import channels.ChannelBase
import com.google.gson.Gson
import dispatchers.DispatchersFactory
import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AppLinkChannelImpl(
    dispatchersFactory: DispatchersFactory,
    private val gson: Gson,
    flutterEngineProvider: FlutterEngineHolder,
) : AppLinkChannel,
    ChannelBase(
        binaryMessenger = flutterEngineProvider.binaryMessenger,
        channelName = "valtenia_app_link_channel",
        version = 1,
        dispatchersFactory = dispatchersFactory,
    ) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later links are still
     * handled.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersFactory.io())

    override fun handleAppLink(appLink: Uri) {
        scope.launch {
            val request = AppLinkRequest(
                link = appLink.toString(),
            )
            // If serialization throws, the result is null and the link is dropped without
            // rethrowing inside the coroutine.
            runCatching {
                gson.toJson(request)
            }.getOrNull()?.let {
                handleResolvedLink(data = it)
            }
        }
    }
}
