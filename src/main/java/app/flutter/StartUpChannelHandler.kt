/*
 * Passes a start-up route between Android and Flutter over a string message channel. "/empty"
 * means no route is known yet. sendMessage stores a route and, if a reply is waiting, answers it
 * once and then drops it. close installs messageHandler on the channel.
 */
package app.flutter

import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import connection.Connection
import demo.ui.DemoResultListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StringCodec

class StartUpChannelHandler(flutterEngineProvider: FlutterEngineHolder) : Connection {

    val binaryMessenger = flutterEngineProvider.binaryMessenger
    val messageHandler = DemoResultListener(this)

    var pendingResult: BasicMessageChannel.Reply<String>? = null
    var initialRoute: String? = "/empty"

    override fun isConnected(): Boolean = initialRoute != "/empty"

    /**
     * A null message also counts as ready: null is not "/empty", so a waiting reply receives null
     * and isConnected becomes true.
     */
    override fun sendMessage(message: String?) {
        initialRoute = message
        if (initialRoute != "/empty") {
            pendingResult?.let {
                it.reply(initialRoute)
                pendingResult = null
            }
        }
    }

    override fun close() {
        val codec = StringCodec.INSTANCE
        BasicMessageChannel(binaryMessenger, "valtenia_start_up_channel", codec, null)
            .also { it.setMessageHandler(messageHandler) }
    }
}
