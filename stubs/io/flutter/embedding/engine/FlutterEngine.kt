/*
 * Stand-in for the Flutter embedding's FlutterEngine and FlutterEngineCache: no Dart VM or
 * renderer; the engine holds the messenger stand-in (DartExecutor) and the system channels the app uses.
 */
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.systemchannels.LifecycleChannel
import io.flutter.embedding.engine.systemchannels.NavigationChannel
import io.flutter.plugin.platform.PlatformViewsController

/**
 * Ignores dartVmArgs and both flags; the real engine hands the args to the Dart VM and, when
 * automaticallyRegisterPlugins is set, registers the generated plugins.
 */
class FlutterEngine(
    context: Context,
    @Suppress("UNUSED_PARAMETER") dartVmArgs: Array<String>?,
    platformViewsController: PlatformViewsController?,
    @Suppress("UNUSED_PARAMETER") automaticallyRegisterPlugins: Boolean,
    @Suppress("UNUSED_PARAMETER") waitForRestorationData: Boolean,
) {
    val dartExecutor = DartExecutor()
    val navigationChannel = NavigationChannel(dartExecutor)
    val lifecycleChannel = LifecycleChannel(dartExecutor)
    val platformViewsController = platformViewsController ?: PlatformViewsController()
}

/** Engines kept by id, so fragments can attach to a warm engine. */
class FlutterEngineCache private constructor() {
    private val engines = HashMap<String, FlutterEngine>()

    fun get(engineId: String): FlutterEngine? = engines[engineId]

    fun put(engineId: String, engine: FlutterEngine?) {
        if (engine == null) engines.remove(engineId) else engines[engineId] = engine
    }

    companion object {
        private val instance = FlutterEngineCache()

        @JvmStatic
        fun getInstance(): FlutterEngineCache = instance
    }
}
