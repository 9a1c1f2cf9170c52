/*
 * Route carries a backend name, a priority and optional extras. Instances come from builder(),
 * whose Builder requires the name and priority to be set before build() returns a RouteImpl.
 */
package transport

import priority.Priority

/** Datatransport's TransportContext: a backend, a priority and extras. */
open class Route(val backendName: String, val priority: Priority, val extras: ByteArray?) {
    companion object {
        @JvmStatic
        fun builder() = RouteImpl.Builder()
    }
}

/** Datatransport's AutoValue_TransportContext. */
class RouteImpl(backendName: String, priority: Priority, extras: ByteArray?) : Route(backendName, priority, extras) {
    class Builder {
        private var name: String? = null
        private var priority: Priority? = null

        @JvmField
        var extras: ByteArray? = null

        /**
         * A null name fails here at once with NullPointerException, while a name that was never
         * set fails only in build(), with IllegalStateException.
         */
        fun setName(name: String?) = apply { this.name = name ?: throw NullPointerException("Null backendName") }

        fun setPriority(priority: Priority?) = apply { this.priority = priority ?: throw NullPointerException("Null priority") }

        fun build(): Route = RouteImpl(name ?: throw IllegalStateException("Missing backendName"), priority ?: throw IllegalStateException("Missing priority"), extras)
    }
}
