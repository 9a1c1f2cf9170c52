/*
 * Writes debug and info entries built from an eager and a lazy message, and errors with their
 * throwable. The logging.Logger contract routes to error.
 */
package app.logger

import android.util.Log

/** The app's log: entries by level, written to Android's log under their tag. */
open class Logger : logging.Logger {
    fun debug(tag: String, message: String?, lazyMessage: () -> String?) {
        Log.d(tag, text(message, lazyMessage))
    }

    fun info(tag: String, message: String?, lazyMessage: () -> String?) {
        Log.i(tag, text(message, lazyMessage))
    }

    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    override fun log(tag: String, msg: String, t: Throwable) = error(tag, msg, t)

    /**
     * lazyMessage is invoked on every call. Null parts are skipped, so two nulls give an empty
     * string.
     */
    private fun text(message: String?, lazyMessage: () -> String?) =
        listOfNotNull(message, lazyMessage()).joinToString(" ")
}
