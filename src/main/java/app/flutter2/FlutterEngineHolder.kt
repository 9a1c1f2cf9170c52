package app.flutter2

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger

/**
 * Gives access to one Flutter engine and the binary messenger used for platform channels.
 */
interface FlutterEngineHolder {
    fun getEngine(): FlutterEngine

    fun getBinaryMessenger(): BinaryMessenger
}

/** The binary messenger, read as a property. */
val FlutterEngineHolder.binaryMessenger: BinaryMessenger
    get() = getBinaryMessenger()
