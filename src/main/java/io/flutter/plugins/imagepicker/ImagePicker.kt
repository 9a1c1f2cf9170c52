/*
 * Models image_picker's message types and a result object that sends a pick's outcome back over a
 * Reply. success puts the paths list in front of wrapped and replies with that list. error replies
 * with a three-element list: the exception's simple class name, its message and null.
 * ImagePickerDelegate leaves picking to subclasses and answers a second concurrent pick through
 * finishWithAlreadyActiveError.
 */
package io.flutter.plugins.imagepicker

import android.app.Activity
import messaging.Reply

/** image_picker's generated messages. */
object Messages {
    interface ImagePickerApi

    /** Where to pick from: [type] the source, [camera] the camera (unboxed enums). */
    class SourceSpecification(val type: Int, val camera: Int)

    class ImageSelectionOptions(val maxWidth: Double?, val maxHeight: Double?, val quality: Long)

    class FlutterError(val code: String, message: String?) : RuntimeException(message)
}

/** The generated result of a pick: replies through [reply]. */
class `g_2$e_2$a`(private val wrapped: ArrayList<Any?>, private val reply: Reply<Any?>) {
    /**
     * wrapped is modified in place: the paths become its first element, and everything it held
     * shifts back by one.
     */
    fun success(paths: List<String>) = reply.reply(wrapped.apply { add(0, paths) })

    fun error(error: Throwable) = reply.reply(arrayListOf(error.javaClass.simpleName, error.message, null))
}

/** image_picker's ImagePickerDelegate. */
abstract class ImagePickerDelegate(val activity: Activity, val permissionManager: Any) {
    enum class CameraDevice { REAR, FRONT }

    fun interface OnPathReadyListener {
        fun onPathReady(path: String)
    }

    /**
     * Pictures come from the rear camera until something sets FRONT.
     */
    var cameraDevice = CameraDevice.REAR

    abstract fun handleImageResult(path: String, shouldDeleteOriginal: Boolean)

    /** False while another pick is pending. */
    abstract fun setPendingMethodCallAndResult(imageOptions: Messages.ImageSelectionOptions?, videoOptions: Any?, result: `g_2$e_2$a`): Boolean

    abstract fun needRequestCameraPermission(): Boolean

    abstract fun launchTakeImageWithCameraIntent()

    companion object {
        // Replies through error with a FlutterError carrying code already_active.
        fun finishWithAlreadyActiveError(result: `g_2$e_2$a`) =
            result.error(Messages.FlutterError("already_active", "Image picker is already active"))
    }
}
