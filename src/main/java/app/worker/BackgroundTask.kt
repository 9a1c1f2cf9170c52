/*
 * process runs the task's work directly on the calling thread and returns once it finishes.
 */
package app.worker

/** Work handed to a background thread; [process] runs it. */
class BackgroundTask(private val work: () -> Unit) {
    companion object {
        fun process(task: BackgroundTask) = task.work()
    }
}
