package app.coroutines

import java.util.concurrent.Future

/**
 * Kind 0 cancels the [Future] held in [target] when a cause is given;
 * any other kind passes the cause to the handler held in [target].
 */
class CancelHandler(
    val kind: Int,
    val target: Any,
) : CancelHandlerBase() {
    override fun invoke(cause: Any?): Any? {
        return when (kind) {
            0 -> {
                handleCancel(cause as Throwable?)
                Unit
            }

            else -> {
                handleCancel(cause as Throwable?)
                Unit
            }
        }
    }

    /**
     * target must be a Future for kind 0 and a handler otherwise; a mismatch throws
     * ClassCastException only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleCancel(cause: Throwable?) {
        when (kind) {
            0 -> {
                // A null cause leaves the future alone; cancel(false) does not interrupt a task
                // already running.
                if (cause != null) {
                    (target as Future<*>).cancel(false)
                }
            }

            else -> {
                (target as Function1<Throwable?, Unit>).invoke(cause)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "CancelFutureOnCancel[$target]"
            else -> "InvokeOnCancel[${target.javaClass.simpleName}@${identityHex()}]"
        }
    }
}
