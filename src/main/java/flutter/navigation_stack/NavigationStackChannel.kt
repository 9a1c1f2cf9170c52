/*
 * Receives navigation messages from Flutter on a versioned channel and republishes each raw string
 * through a shared flow. Strings are parsed into NavigationIntent with Gson only when a collector
 * of route reads them. Handling returns null at once, and emission and parsing run on the
 * factory's dispatcher.
 */
package flutter.navigation_stack

import app.flutter2.FlutterEngineHolder
import app.navigation.model.NavigationIntent
import app.navigation.model.RouteProvider
import channels.ChannelBase
import com.google.gson.Gson
import dispatchers.DispatchersFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationStackChannel(
    private val dispatchersFactory: DispatchersFactory,
    private val gson: Gson,
    flutterEngineProvider: FlutterEngineHolder
) : ChannelBase(
    binaryMessenger = flutterEngineProvider.getBinaryMessenger(),
    channelName = "valtenia_stack_channel",
    version = 1,
    dispatchersFactory = dispatchersFactory,
), RouteProvider {

    /**
     * Up to 16 messages can queue for slow subscribers before emit suspends. With no subscribers,
     * messages are dropped.
     */
    private val _actionsFlow = MutableSharedFlow<String>(extraBufferCapacity = 16)

    private val scope = CoroutineScope(SupervisorJob() + dispatchersFactory.getDispatcher())

    override val route: StackActionFlow get() {
        return StackActionFlow(_actionsFlow.asSharedFlow(), this)
    }

    override fun handleFlutterMessage(message: String): String? {
        scope.launch { _actionsFlow.emit(message) }
        return null
    }

    suspend fun parseAction(message: String): NavigationIntent =
        withContext(dispatchersFactory.getDispatcher()) {
            gson.fromJson(message, NavigationIntent::class.java)
        }
}
