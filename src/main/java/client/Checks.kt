/*
 * Argument check with the message first; a false condition throws IllegalArgumentException
 * carrying that message.
 */
package client

object Checks {
    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
