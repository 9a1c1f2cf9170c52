/*
 * Cancellation or completion callback that removes the task from the dispatcher's handler,
 * whatever the cause.
 */
package app.android.dispatch

class RemoveCallbackAction(
    @JvmField val dispatcher: AndroidHandlerDispatcher,
    @JvmField val task: Runnable
) : (Throwable?) -> Unit {

  override fun invoke(e: Throwable?): Unit = dispatcher.handler.removeCallbacks(task)
}
