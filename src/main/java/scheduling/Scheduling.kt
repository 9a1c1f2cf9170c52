/*
 * Declares the upload side's pieces: health counters that can be reset, a store that lists the
 * contexts with waiting events, a scheduler, and two holders that tie these together.
 */
package scheduling

import guard.SectionGuard
import transport.Route

/** Datatransport's ClientHealthMetricsStore counters as the uploader holds them. */
interface UploadMetrics {
    fun reset()
}

/** Datatransport's Uploader: [metrics] are its health counters. */
class UploadRunner(val metrics: UploadMetrics)

/** The contexts with events waiting. */
fun interface ContextStore {
    fun activeContexts(): Iterable<Route>
}

/** Datatransport's WorkScheduler, with the guard that runs sections. */
interface WorkScheduler {
    /** Schedules an upload of [context]'s events (attempt [attemptNumber]). */
    fun schedule(context: Route, attemptNumber: Int)

    /** Runs [section] under the store's guard. */
    fun schedule(section: SectionGuard.Section) {
        // The default runs section at once on the calling thread and returns after it.
        section.execute()
    }
}

/** Datatransport's WorkInitializer: reschedules every context with events. */
class WorkStarter(val store: ContextStore, val scheduler: WorkScheduler)
