package scanner

import camera.CameraEvents
import io.flutter.plugin.common.MethodChannel

/** The scanner plugin's camera-access callback. */
fun interface CameraAccessListener : callbacks.CallbackHost.Callback

/** The scanner plugin's event handler: its [scanner]'s events. */
class ScannerEventHandler(val scanner: CameraEvents)

/** The scanner plugin's method handler: its [pendingResult]. */
class ScannerMethodHandler(val pendingResult: MethodChannel.Result)
