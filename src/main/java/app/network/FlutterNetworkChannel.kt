/*
 * Implements CookieListener by sending a JSON UnauthorizedResponse to Flutter on channel version 1
 * whenever cookies change.
 */
package app.network

import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import channels.ChannelBase
import com.google.gson.Gson
import dispatchers.DispatchersFactory
import flutter.channel_messages.CookieListener
import flutter.channel_messages.UnauthorizedResponse

/**
 * The network's channel to Flutter: when the backend answers 401 (NetworkInterceptor), Flutter gets an
 * UnauthorizedResponse, so it can sign the user out.
 */
class FlutterNetworkChannel(
    flutterEngineHolder: FlutterEngineHolder,
    private val gson: Gson,
    dispatchersFactory: DispatchersFactory,
) : ChannelBase(flutterEngineHolder.binaryMessenger, "valtenia_network_channel", 1, dispatchersFactory), CookieListener {

    /**
     * Serialises a new no-argument UnauthorizedResponse on each call. No cookie data goes into the
     * message.
     */
    override fun onCookiesChanged() = sendToFlutter(gson.toJson(UnauthorizedResponse()))
}
