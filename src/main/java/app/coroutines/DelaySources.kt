/*
 * Supplies a Delay that resumes continuations from one scheduled daemon thread, plus a check that
 * makes a missing main dispatcher fail at once.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/** What schedules delayed resumes: kotlinx's Delay. */
typealias DelaySource = Delay

/** The [DelaySource] used when the main dispatcher is not: resumes from one daemon timer thread (kotlinx's DefaultExecutor). */
object DefaultDelayExecutor : Delay {
    /**
     * The thread is a daemon, so a pending timer never keeps the JVM from exiting.
     */
    private val timer = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "DefaultDelayExecutor").apply { isDaemon = true }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = timer.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        // cancel(false) drops a pending timer. A timer already firing runs on, but kotlinx ignores
        // a resume on a cancelled continuation.
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}

/** Throws when the app has no main dispatcher: the placeholder kotlinx puts there fails on use. */
fun MainCoroutineDispatcher.checkAvailable() {
    // The call only touches the dispatcher, and its result is discarded.
    isDispatchNeeded(EmptyCoroutineContext)
}
