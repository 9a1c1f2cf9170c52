/*
 * Declares the finished-task view and the continuation shapes that task chains use, and names the
 * Play services task types and helpers under this package.
 */
package tasks

/** A finished task as the continuations read it. */
interface TaskResult {
    fun isSuccessful(): Boolean

    fun getResult(): Any?

    /** The result, without the failure check. */
    fun getRawResult(): Any?

    fun getException(): Exception?
}

/** A continuation that runs on a finished task. */
fun interface TaskContinuation {
    fun then(task: TaskResult): Any?
}

/** A continuation that chains another task from a result. */
fun interface ResultContinuation {
    fun chain(value: Any?): TaskResult
}

/** Play services' TaskCompletionSource. */
typealias CompletionSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>

/** Play services' Tasks. */
object TaskResults {
    // Gives a task that has already succeeded with the value.
    fun <T> completed(value: T): com.google.android.gms.tasks.Task<T> = com.google.android.gms.tasks.Tasks.forResult(value)

    // Blocks until the task completes; Play services throws IllegalStateException on the main
    // thread and ExecutionException when the task failed.
    fun <T> await(task: com.google.android.gms.tasks.Task<T>): T = com.google.android.gms.tasks.Tasks.await(task)
}

/** Play services' Task. */
typealias Task<T> = com.google.android.gms.tasks.Task<T>

/** Play services' Continuation. */
typealias Continuation<T, R> = com.google.android.gms.tasks.Continuation<T, R>

/** Play services' TaskCompletionSource. */
typealias TaskCompletionSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
