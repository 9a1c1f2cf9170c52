/*
 * Each call hands back whatever the block returned, typed only as Any?.
 */
package tracking

import tasks.TrackedBlock

/** Runs each task of the task manager under its name and returns the block's result. */
interface TaskTracker {
    fun track(name: String, block: TrackedBlock): Any?
}
