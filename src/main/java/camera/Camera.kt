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
    val errorSender = ErrorSender { result, code, description -> result?.error(code, description, null) }
}
