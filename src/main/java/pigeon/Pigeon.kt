/*
 * Groups a map-based message, a host callback that sends it, and a helper that turns a Throwable
 * into an error map.
 */
package pigeon

/** A map-style Pigeon API. */
object Pigeon {
    /** One message. */
    class Message(val data: Map<String, Any?>)

    fun interface HostApi {
        fun send(message: Message)
    }

    /**
     * message comes from the error's toString, code from its class's simple name, and details is
     * always null.
     */
    fun wrapError(error: Throwable): Map<String, Any?> =
        mapOf("message" to error.toString(), "code" to error.javaClass.simpleName, "details" to null)
}
