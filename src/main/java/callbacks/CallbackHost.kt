/*
 * Defines the callback that receives a permission request's outcome; the camera package's
 * callbacks extend it.
 */
package callbacks

/** The camera plugin's permission request host. */
object CallbackHost {
    /** Told the outcome: an error code and description, both null when granted. */
    fun interface Callback {
        fun onResult(errorCode: String?, errorDescription: String?)
    }
}
