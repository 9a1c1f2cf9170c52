/*
 * Wraps a runnable posted to a dispatcher's handler, so that disposing it removes that runnable
 * from the handler's pending queue.
 */
package app.android.dispatch;

import app.coroutines.Disposable;

public final class RunnableDisposable implements Disposable {

    public final AndroidHandlerDispatcher host;

    public final Runnable task;

    public RunnableDisposable(AndroidHandlerDispatcher host, Runnable task) {

        this.host = host;

        this.task = task;
    }

    @Override
    public final void dispose() {

        // removeCallbacks drops every pending post of this same Runnable instance; a run already
        // in progress is not stopped.
        this.host.handler.removeCallbacks(this.task);
    }
}
