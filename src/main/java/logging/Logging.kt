/*
 * Prefixes tags with "TRuntime." (so "Foo" becomes "TRuntime.Foo") and formats a debug message
 * only when that tag is loggable.
 */
package logging

import android.util.Log

/** Datatransport's Logging. */
object Logging {
    fun getTag(tag: String) = "TRuntime.$tag"

    fun debug(tag: String, message: String, arg: Any?) {
        if (Log.isLoggable(getTag(tag), Log.DEBUG)) Log.d(getTag(tag), String.format(message, arg))
    }
}
