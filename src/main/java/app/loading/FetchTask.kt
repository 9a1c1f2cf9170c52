/*
 * Volatile makes a cancel written on one thread visible to readers on other threads.
 */
package app.loading

/** A fetch whose [listener] is told when it is ready, unless it was [cancelled]. */
class FetchTask(val listener: Listener) {
    @Volatile
    var cancelled = false

    fun interface Listener {
        fun onTaskReady(task: FetchTask)
    }
}
