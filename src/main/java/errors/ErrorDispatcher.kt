/*
 * Declares the listener that receives errors as exceptions.
 */
package errors

/** Dispatches errors to its listeners. */
object ErrorDispatcher {
    fun interface Listener {
        fun onError(error: Exception)
    }
}
