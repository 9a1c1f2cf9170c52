/*
 * Forwards warnings to Lottie's Logger; the exception may be null.
 */
package app.util

/** Lottie's Logger. */
object Logs {
    fun warning(message: String, exception: Throwable?) = com.airbnb.lottie.utils.Logger.warning(message, exception)
}
