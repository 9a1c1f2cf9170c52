/*
 * An error is wrapped as a three-item list of message, class simple name and null. Headers become
 * a Bundle of string extras.
 */
package urllauncher

import android.app.Activity
import android.os.Bundle

/** url_launcher's generated messages. */
object LauncherMessages {
    interface UrlLauncherApi

    class ActivityMissingException : RuntimeException("Launching a URL requires a foreground activity.")

    fun wrapError(error: Throwable): ArrayList<Any?> = arrayListOf(error.toString(), error.javaClass.simpleName, null)
}

/** url_launcher's plugin: the [activity] it launches from. */
class UrlLauncher(val activity: Activity?) : LauncherMessages.UrlLauncherApi {
    fun interface Listener : callbacks.CallbackHost.Callback

    companion object {
        /** The headers as the browser extra wants them. */
        fun extractBundle(headers: Map<*, *>?): Bundle = Bundle().apply {
            // A null map gives an empty Bundle. A key that is not a String, or a non-null value
            // that is not one, throws ClassCastException.
            headers?.forEach { (key, value) -> putString(key as String, value as String?) }
        }
    }
}
