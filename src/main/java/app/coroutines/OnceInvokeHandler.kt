/*
 * Wraps a callback so it runs at most once: invoke casts the cause and forwards it to complete,
 * which atomically flips _invoked from 0 to 1, and only the caller that wins runs handler.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceInvokeHandler(
    val handler: Function1<Throwable?, Unit>
) : CancellingCompletionNode() {
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Any?): Any? {
        complete(cause as Throwable?)
        return Unit
    }

    override fun complete(cause: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }

    companion object {
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceInvokeHandler> =
            AtomicIntegerFieldUpdater.newUpdater(
                OnceInvokeHandler::class.java, "_invoked"
            )
    }
}
