/*
 * A completion node whose invoke casts the cause to Throwable and forwards it to complete, where
 * kind picks the action. With kind 0 the cause goes straight to the handler; otherwise the cause
 * is ignored and the result comes from the owning job.
 */
package app.coroutines

/**
 * Kind 0 passes the cause to the handler held in [continuation]; any other kind
 * resumes [continuation] with the final state of the owning job.
 */
class ResumeHandler(
    val kind: Int,
    val continuation: Any,
) : CompletionNode() {
    override fun invoke(cause: Any?): Any? {
        return when (kind) {
            0 -> {
                complete(cause as Throwable?)
                Unit
            }

            else -> {
                complete(cause as Throwable?)
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun complete(cause: Throwable?) {
        when (kind) {
            0 -> (continuation as Function1<Throwable?, Unit>).invoke(cause)
            else -> {
                // The owner's state is read when complete runs; a FailedState resumes with its
                // cause, and any other state resumes successfully with the value
                // CoroutineHelpers.unboxState extracts.
                val state = owner().currentState()
                when (state) {
                    is FailedState -> {
                        (continuation as ResumableContinuation<Any?>).resumeWith(Result.failure(state.cause))
                    }

                    else -> {
                        (continuation as ResumableContinuation<Any?>).resumeWith(
                            Result.success(CoroutineHelpers.unboxState(state))
                        )
                    }
                }
            }
        }
    }
}
