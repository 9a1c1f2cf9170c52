/*
 * Forwards Android screen results to Flutter. Each result is turned into JSON with the injected
 * Gson and sent over the channel named valtenia_result_channel through the engine holder's binary
 * messenger.
 */
package navigation_result

import channels.ChannelBase
import com.google.gson.Gson
import common.DispatchersFactory
import app.flutter2.FlutterEngineHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screenresult.NavigationResultChannel
import app.navigation.result.ScreenResult

/** Sends [ScreenResult]s to Flutter as JSON. */
class NavigationResultChannelImpl(dispatchersFactory: DispatchersFactory, val gson: Gson, flutterEngineProvider: FlutterEngineHolder,) : ChannelBase(flutterEngineProvider.getBinaryMessenger(), "valtenia_result_channel", 1, dispatchersFactory), NavigationResultChannel {

    val coroutineScope = CoroutineScope(dispatchersFactory.dispatcher())

    override fun setScreenResultToFlutter(result: ScreenResult.AndroidScreenResult) {
        // Sending runs in a coroutine on the factory's dispatcher, so the call returns at once and
        // the caller never learns whether the send succeeded.
        coroutineScope.launch {
            send(gson.toJson(result))
        }
    }
}
