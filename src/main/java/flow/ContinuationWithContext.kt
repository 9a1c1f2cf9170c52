/*
 * Wraps a continuation so it reports a different coroutine context while passing every resume
 * straight to the wrapped one.
 */
package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContinuationWithContext<T>(
        private val delegate: Continuation<T>,
        override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

        /**
         * Links to the wrapped continuation only when it is itself a stack frame, so debugger
         * frame chains stay connected.
         */
        override val callerFrame: CoroutineStackFrame?
                get() = delegate as? CoroutineStackFrame

        override fun resumeWith(result: Result<T>) {
                delegate.resumeWith(result)
        }

        /**
         * Returns null so this wrapper adds no frame of its own.
         */
        override fun getStackTraceElement(): StackTraceElement? = null
}
