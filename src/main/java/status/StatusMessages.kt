/*
 * Wraps errors for a Pigeon-generated status API.
 */
package status

/** A plugin's generated status API. */
object StatusMessages {
    fun interface StatusApi {
        fun isEnabled(): Boolean
    }

    /**
     * Returns three elements: the simple class name, the error's toString, and its cause plus the
     * full stack trace.
     */
    fun wrapError(error: Throwable): ArrayList<Any?> = pigeonError(error)
}

/** Pigeon's error list: class name, message, stack trace. */
internal fun pigeonError(error: Throwable): ArrayList<Any?> =
    arrayListOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${android.util.Log.getStackTraceString(error)}")
