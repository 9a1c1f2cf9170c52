/*
 * Runnable that resumes the continuation with Unit through resumeUndispatched, called with the
 * given dispatcher as receiver.
 */
package app.android.dispatch

import kotlinx.coroutines.CancellableContinuation

class DispatchedResume(
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val dispatcher: AndroidHandlerDispatcher
) : Runnable {

  override fun run() = with(continuation) {
    dispatcher.resumeUndispatched(Unit)
  }
}
