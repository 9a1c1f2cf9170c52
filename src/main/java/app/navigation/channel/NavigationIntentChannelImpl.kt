/*
 * Bridges navigation between native code and Flutter over a named, versioned channel built on the
 * engine's binary messenger. Outgoing screen requests are turned into JSON with Gson and sent on a
 * coroutine scope. Incoming messages are parsed into FlutterIntents and re-emitted on a shared
 * flow, which subscribers read through events. In both directions, input that Gson cannot handle
 * is dropped silently.
 */
package app.navigation.channel

import scopes.CoroutineScopes
import channels.ChannelBase
import com.google.gson.Gson
import flutter.FlutterChannel
import flutter.FlutterIntents
import flutter.FlutterScreen
import dispatchers.DispatchersFactory
import app.flutter2.FlutterEngineHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NavigationIntentChannelImpl(
    dispatchersFactory: DispatchersFactory,
    private val gson: Gson,
    flutterEngineProvider: FlutterEngineHolder,
) : ChannelBase(
    binaryMessenger = flutterEngineProvider.getBinaryMessenger(),
    channelName = "valtenia_navigation_intent_channel",
    version = 1,
    dispatchersFactory = dispatchersFactory,
), FlutterChannel {

    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the intent,
     * and intents that arrive while nothing is collecting are lost.
     */
    private val intentFlow = MutableSharedFlow<FlutterIntents>()

    private val scope: CoroutineScope = CoroutineScopes.createScope(dispatchersFactory.getDispatcher())

    override val events: SharedFlow<FlutterIntents>
        get() = intentFlow.asSharedFlow()

    /**
     * Serialization and sending run asynchronously, so this returns before anything reaches
     * Flutter. If Gson throws, nothing is sent.
     */
    override fun pushScreen(screen: FlutterScreen.OpenFlutterScreen) {
        scope.launch {
            kotlin.runCatching {
                gson.toJson(screen)
            }.getOrNull()?.let { data ->
                sendToFlutter(data)
            }
        }
    }

    /**
     * Parsing is launched rather than awaited, so the reply to Flutter is always null. If Gson
     * throws or yields null, nothing is emitted.
     */
    override fun handleFlutterMessage(message: String): String? {
        scope.launch {
            kotlin.runCatching {
                gson.fromJson(message, FlutterIntents::class.java)
            }.getOrNull()?.let { flutterIntent ->
                intentFlow.emit(flutterIntent)
            }
        }

        return null
    }
}
