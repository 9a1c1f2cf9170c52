/*
 * Coroutine dispatcher that runs blocks by posting them to a Handler. Delayed resumes and timeouts
 * are posted with postDelayed.
 */
package app.android.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches onto [handler]'s thread: kotlinx-coroutines-android's HandlerContext. The [immediate]
 * one runs blocks in place when already on that thread.
 */
@OptIn(InternalCoroutinesApi::class)
class AndroidHandlerDispatcher(
    @JvmField val handler: Handler,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcher() {

  /**
   * Lazy. The immediate dispatcher of an immediate dispatcher is itself; otherwise a second
   * dispatcher on the same handler is created once.
   */
  override val immediate: AndroidHandlerDispatcher by lazy {
    if (invokeImmediately) this else AndroidHandlerDispatcher(handler, true)
  }

  /**
   * A normal dispatcher always posts. An immediate one returns false when it is already on the
   * handler's looper, so the block runs in place.
   */
  override fun isDispatchNeeded(context: CoroutineContext): Boolean =
      !invokeImmediately || Looper.myLooper() != handler.looper

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    handler.post(block)
  }

  /**
   * The resume is posted after the delay, and RemoveCallbackAction is registered to run if the
   * continuation is cancelled first.
   */
  override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
    val task = DispatchedResume(continuation, this)
    handler.postDelayed(task, timeMillis)
    continuation.invokeOnCancellation(RemoveCallbackAction(this, task))
  }

  /**
   * The block is posted after the delay. The returned RunnableDisposable is given this dispatcher
   * and the block.
   */
  override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
    handler.postDelayed(block, timeMillis)
    return RunnableDisposable(this, block)
  }

  override fun toString(): String = "AndroidHandlerDispatcher[$handler]"
}
