/*
 * Holds the image_picker messages, result, delegate and plugin state under these names. The result
 * class `g_2$e_2$b` replies through a MessageReply: a puts the result list at index 0 of wrapped
 * and sends that list, and b sends the error's simple class name, message and null. The delegate
 * d_2 keeps its activity, permission manager and camera choice in fields. ImagePickerPlugin
 * carries both a State and an ActivityState, and each pairs an activity with a delegate.
 */
package io.flutter.plugins.imagepicker

import android.app.Activity
import channel.MessageReply

/** image_picker's generated messages under their shrunk names. */
object g_2 {
    /** ImagePickerApi. */
    interface e_2

    /** SourceSpecification: [a] its source type, [b] its camera (unboxed enums). */
    class i_2(@JvmField val a: Int, @JvmField val b: Int)

    /** ImageSelectionOptions / VideoSelectionOptions. */
    class j_2(val maxDurationSeconds: Long?)

    /** FlutterError. */
    class d_2(val code: String, message: String?) : RuntimeException(message)
}

/** The generated result that replies through a message reply. */
class `g_2$e_2$b`(private val wrapped: ArrayList<Any?>, private val reply: MessageReply) {
    /**
     * wrapped is changed in place, and that same list is sent as the reply.
     */
    fun a(result: List<String>) = reply.reply(wrapped.apply { add(0, result) })

    /** Replies with [error]. */
    fun b(error: Throwable) = reply.reply(arrayListOf(error.javaClass.simpleName, error.message, null))
}

/** ImagePickerDelegate under its shrunk name: [b] its activity, [j] the camera, [f] the permission manager. */
abstract class d_2(@JvmField val b: Activity, @JvmField val f: Any) {
    /** CameraDevice. */
    enum class c_2 { REAR, FRONT }

    /** OnPathReadyListener. */
    fun interface e_2 {
        /**
         * Unlike OnPathReadyListener, this listener accepts a null path.
         */
        fun c(path: String?)
    }

    /**
     * The camera defaults to REAR. The field j and the abstract method j share a name: the field
     * stores the camera and the method answers the permission question.
     */
    @JvmField
    var j: c_2 = c_2.REAR

    /** Handles the picked video at [path]. */
    abstract fun e(path: String?)

    /** setPendingMethodCallAndResult: false while another pick is pending. */
    abstract fun k(imageOptions: Any?, videoOptions: g_2.j_2?, result: `g_2$e_2$b`): Boolean

    /** needRequestCameraPermission. */
    abstract fun j(): Boolean

    /** launchTakeVideoWithCameraIntent. */
    abstract fun i()

    /**
     * b answers a concurrent pick by replying, through the result's b, with an already_active
     * error.
     */
    companion object {
        /** finishWithAlreadyActiveError. */
        fun b(result: `g_2$e_2$b`) = result.b(g_2.d_2("already_active", "Image picker is already active"))
    }
}

/** The delegate's permission manager: [`val$a`] is its activity. */
class `d_2$a`(@JvmField val `val$a`: Activity)

/** ImagePickerPlugin under its shrunk names: [b] is its activity state. */
open class ImagePickerPlugin : g_2.e_2, Messages.ImagePickerApi {
    /**
     * b and activityState are separate fields, so setting one leaves the other unchanged.
     */
    @JvmField
    var b: State? = null

    /** The activity state under its public names. */
    var activityState: ActivityState? = null

    class ActivityState(val activity: Activity?, val delegate: ImagePickerDelegate?)

    /** ActivityState: [b] the activity, [c] the delegate. */
    class State(@JvmField val b: Activity?, @JvmField val c: d_2?)
}
