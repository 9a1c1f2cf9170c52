/*
 * Declares handler, node and state types shaped like kotlinx's internal ones, for job code to work
 * with. currentState() turns a Job into the value its completion nodes receive. That value is a
 * FailedState holding the cause, a deferred's result, or Unit.
 */
package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** A handler run with the cause when a continuation is cancelled: kotlinx's CancelHandler. */
abstract class CancellationHandler : (Any?) -> Any? {
    /** Handles the cancellation; [cause] is null when none was given. */
    abstract fun handleCancel(cause: Throwable?)
}

/** A state of a job that has not completed yet: kotlinx's Incomplete. */
interface IncompleteState

/** A handler attached to [job] and run when it completes: kotlinx's JobNode. */
abstract class CompletionNode : (Any?) -> Any?, IncompleteState {
    /** The job this node is attached to; set by whoever attaches it. */
    lateinit var job: Job

    /** The job this node is attached to. */
    fun owner(): Job = job

    /** Runs the node with the job's failure cause, or null when it completed normally. */
    abstract fun complete(cause: Throwable?)
}

/** A [CompletionNode] run when its job starts cancelling: kotlinx's JobCancellingNode. */
abstract class CancellingCompletionNode : CompletionNode()

/** The final state of a job that failed: kotlinx's CompletedExceptionally. */
class FailedState(@JvmField val cause: Throwable)

/** A continuation that can be cancelled: kotlinx's CancellableContinuation. */
typealias ResumableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

/** A handle whose [dispose] undoes a registration: kotlinx's DisposableHandle. */
interface Disposable : DisposableHandle

/**
 * The final state of a completed job as its nodes read it: a [FailedState] when it failed, else a
 * deferred's value (Unit for a plain job).
 */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
fun Job.currentState(): Any? = when {
    // getCompleted() throws unless the deferred has finished, so this branch assumes a completed
    // deferred. For example, one that failed with IOException gives FailedState(IOException).
    this is Deferred<*> -> getCompletionExceptionOrNull()?.let(::FailedState) ?: getCompleted()
    // isCancelled is already true while a job is cancelling. Any job that is not cancelled gets
    // Unit, whether or not it has finished.
    isCancelled -> FailedState(getCancellationException())
    else -> Unit
}
