/*
 * Collects the camera plugin's permission callbacks and error paths: PermissionsCallback,
 * PermissionCallback and CameraPermissions.ResultCallback all reuse CallbackHost's onResult, while
 * CameraRequest and CameraMethodHandler each build a lambda that turns an error code and
 * description into a call to the given MethodChannel.Result's error, with null details.
 */
package camera

import io.flutter.plugin.common.MethodChannel

/** The camera plugin's permission callback. */
fun interface PermissionsCallback : callbacks.CallbackHost.Callback

/** Sends an error to a pending result. */
fun interface ErrorSender {
    fun sendError(result: MethodChannel.Result?, code: String, description: String?)
}

/** A camera request waiting for permission: its [pendingResult] and how errors reach it. */
class CameraRequest(val pendingResult: MethodChannel.Result?) {
    /**
     * The result is passed in rather than read from pendingResult; a null result makes the call do
     * nothing.
     */
    val errorSender = ErrorSender { result, code, description -> result?.error(code, description, null) }
}

/** The camera plugin's permission callback (another name). */
fun interface PermissionCallback : callbacks.CallbackHost.Callback

/** The camera plugin's CameraPermissions. */
object CameraPermissions {
    fun interface ResultCallback : callbacks.CallbackHost.Callback
}

/** Reports an error to a pending result. */
fun interface ErrorReporter {
    fun reportError(result: MethodChannel.Result?, code: String, description: String?)
}

/** The camera plugin's method handler: its [pendingResult] and how errors reach it. */
class CameraMethodHandler(val pendingResult: MethodChannel.Result?) {
    val errorReporter = ErrorReporter { result, code, description -> result?.error(code, description, null) }
}

/** An event stream's errors. */
fun interface EventErrors {
    fun sendError(description: String?)
}

/** The camera's event stream. */
class CameraEvents(val events: EventErrors)

/** The camera plugin's event handler: its [controller]'s events. */
class CameraEventHandler(val controller: CameraEvents)
