/*
 * Gives each of four signals its own one-method listener type that takes any value. It keeps the
 * flags in force in one mutable integer field, starting at 0.
 */
package events

/** Listeners of the begin, load, close and query signals. */
object Signals {
    object Begin { fun interface Listener { fun accept(value: Any?) } }
    object Load { fun interface Listener { fun accept(value: Any?) } }
    object Close { fun interface Listener { fun accept(value: Any?) } }
    object Query { fun interface Listener { fun accept(value: Any?) } }
}

/** Where the signals are registered; [Flags.current] are the flags in force. */
object SignalRegistry {
    object Flags {
        @JvmField
        var current = 0
    }
}
