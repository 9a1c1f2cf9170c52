package app.flutter.engine

import channel.BaseNavigationChannel
import app.flutter2.FlutterEngineHolder

internal class EnginePopRouteNavigator(
    private val engineProvider: FlutterEngineHolder
) : BaseNavigationChannel {

    /**
     * Each call sends popRoute, with no arguments, to the shared engine.
     */
    override fun popRoute() {
        engineProvider.getEngine().navigationChannel.channel.invokeMethod(
            "popRoute",
            null
        )
    }
}
