package app.flutter2

import android.app.Application
import buildinfo.BuildInfo
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewsController

/**
 * Flutter engine holder.
 */
class FlutterEngineHolderImpl(private val application: Application, private val buildInfo: BuildInfo) : FlutterEngineHolder {
    /**
     * Built once on first access. Running this block also starts the Dart entrypoint, so all
     * callers share one already-running engine.
     */
    private val cachedEngine: FlutterEngine by lazy {
        val flutterEngine = FlutterEngine(application, null, PlatformViewsController(), true, false)
        val flutterLoader = FlutterInjector.instance().flutterLoader()
        // Release builds run the Dart function main; all other builds run mainDevelop.
        val entryPoint = if (buildInfo.isRelease) "main" else "mainDevelop"
        val dartEntrypoint = DartExecutor.DartEntrypoint(flutterLoader.findAppBundlePath(), entryPoint)
        // Dart reads the initial route when it starts, so the route is set first.
        flutterEngine.navigationChannel.setInitialRoute("/")
        flutterEngine.dartExecutor.executeDartEntrypoint(dartEntrypoint)
        return@lazy flutterEngine
    }

    // Reading the messenger here creates the engine right away.
    private val binaryMessenger: BinaryMessenger = cachedEngine.dartExecutor.binaryMessenger

    override fun getEngine(): FlutterEngine = cachedEngine

    override fun getBinaryMessenger(): BinaryMessenger = binaryMessenger
}
