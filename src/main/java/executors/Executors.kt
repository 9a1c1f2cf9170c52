/*
 * Describes a thread factory by its priority and optional thread policy, and a delegating future
 * whose bound completer passes its result, or its failure, to an outcome.
 */
package executors

import android.os.StrictMode

/** Firebase's CustomThreadFactory: each thread runs at [priority] under [threadPolicy]. */
class PriorityThreadFactory(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)

/** Firebase's DelegatingScheduledFuture. */
class DelegatingFuture {
    /** Completes or fails the future. */
    interface Completer

    /** A completer bound to its [future]. */
    class BoundCompleter(val future: Outcome) : Completer

    /** Where the outcome goes. */
    interface Outcome {
        fun complete(result: Any?)

        fun fail(error: Throwable)
    }
}
