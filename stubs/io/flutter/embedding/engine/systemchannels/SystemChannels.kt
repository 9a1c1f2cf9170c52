/* Stand-in for the Flutter embedding's navigation and lifecycle system channels. */
package io.flutter.embedding.engine.systemchannels

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StringCodec

/** "flutter/navigation": method calls to Dart's navigator. */
class NavigationChannel(private val dartExecutor: DartExecutor) {
    @JvmField
    val channel = MethodChannel(dartExecutor, "flutter/navigation")

    fun setInitialRoute(initialRoute: String) {
        // Also records the route for DartExecutor, while the real channel only invokes the method.
        dartExecutor.requestInitialRoute(initialRoute)
        channel.invokeMethod("setInitialRoute", initialRoute)
    }

    fun popRoute() = channel.invokeMethod("popRoute", null)
}

/** "flutter/lifecycle": the app's lifecycle state as strings. */
class LifecycleChannel(dartExecutor: DartExecutor) {
    private val channel = BasicMessageChannel(dartExecutor, "flutter/lifecycle", StringCodec.INSTANCE)

    fun appIsResumed() = channel.send("AppLifecycleState.resumed")
}
