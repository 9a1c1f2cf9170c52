/*
 * Stand-in for the Flutter embedding's FlutterEngine, FlutterEngineCache and FlutterJNI: no Dart VM or
 * renderer; the engine holds the messenger stand-in (DartExecutor) and the system channels the app uses.
 */
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.embedding.engine.systemchannels.LifecycleChannel
import io.flutter.embedding.engine.systemchannels.NavigationChannel
import io.flutter.plugin.platform.PlatformViewsController

class FlutterEngine(
    context: Context,
    @Suppress("UNUSED_PARAMETER") flutterLoader: FlutterLoader?,
    @Suppress("UNUSED_PARAMETER") flutterJNI: FlutterJNI?,
    platformViewsController: PlatformViewsController?,
    @Suppress("UNUSED_PARAMETER") dartVmArgs: Array<String>?,
    @Suppress("UNUSED_PARAMETER") automaticallyRegisterPlugins: Boolean,
    @Suppress("UNUSED_PARAMETER") waitForRestorationData: Boolean,
) {
    constructor(context: Context) : this(context, null, null, null, null, true, false)

    val dartExecutor = DartExecutor()
    val navigationChannel = NavigationChannel(dartExecutor)
    val lifecycleChannel = LifecycleChannel(dartExecutor)
    val platformViewsController = platformViewsController ?: PlatformViewsController()
}

/** The type only: there is no native engine here. */
class FlutterJNI

/** Engines kept by id, so fragments can attach to a warm engine. */
class FlutterEngineCache private constructor() {
    private val engines = HashMap<String, FlutterEngine>()

    fun contains(engineId: String): Boolean = engines.containsKey(engineId)

    fun get(engineId: String): FlutterEngine? = engines[engineId]

    fun put(engineId: String, engine: FlutterEngine?) {
        if (engine == null) engines.remove(engineId) else engines[engineId] = engine
    }

    fun remove(engineId: String) = put(engineId, null)

    fun clear() = engines.clear()

    companion object {
        private val instance = FlutterEngineCache()

        @JvmStatic
        fun getInstance(): FlutterEngineCache = instance
    }
}
