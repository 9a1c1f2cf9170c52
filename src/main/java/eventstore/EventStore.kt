/*
 * Two one-method stores: one drops old events and returns how many it dropped, the other clears
 * its counters.
 */
package eventstore

/** Datatransport's EventStore: [cleanUp] drops old events and gives their count. */
fun interface EventStore {
    fun cleanUp(): Int
}

/** Datatransport's ClientHealthMetricsStore: [resetMetrics] clears the counters. */
fun interface MetricsStore {
    fun resetMetrics(): Any?
}
