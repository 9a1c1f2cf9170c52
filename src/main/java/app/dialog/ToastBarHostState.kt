/*
 * Queues toast requests so that one is displayed at a time, and suspends each caller until its
 * toast reports how it ended. showToastBar holds the mutex, publishes a ToastBarImpl in the
 * observable currentToastBar, and waits until show, hide or dismiss on that item resumes it with
 * the matching result.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ToastBarHostState {
    /**
     * Held for the whole life of a toast, so concurrent callers wait their turn.
     */
    private val mutex = Mutex()
    internal val currentToastBar: MutableState<ToastBarImpl?> =
        mutableStateOf(null, structuralEqualityPolicy())


    suspend fun showToastBar(
        message: String,
        style: ToastBarStyle,
        actionLabel: String?,
        subtitle: String?,
        duration: ToastBarDuration,
        position: ToastBarPosition,


        ): ToastBarResult = mutex.withLock {
        try {
            // Suspends until one of the item's callbacks resumes the continuation or the caller is
            // cancelled.
            suspendCancellableCoroutine { continuation ->
                currentToastBar.value = ToastBarImpl(
                    message,
                    style,
                    actionLabel,
                    subtitle,
                    duration,
                    position,
                    continuation
                )
            }
        } finally {
            // Runs after a resume and after a cancellation, so a cancelled caller never leaves its
            // toast in the state.
            currentToastBar.value = null
        }
    }




    /** showToastBar, under the name screens call it by. */
    suspend fun showToast(
        message: String,
        style: ToastBarStyle,
        actionLabel: String?,
        subtitle: String?,
        duration: ToastBarDuration,
        position: ToastBarPosition,
    ): ToastBarResult = showToastBar(message, style, actionLabel, subtitle, duration, position)

    internal class ToastBarImpl(
        override val message: String,
        override val style: ToastBarStyle,
        override val action: String?,
        override val title: String?,
        override val duration: ToastBarDuration,
        override val position: ToastBarPosition,
        private val continuation: CancellableContinuation<ToastBarResult>,
    ) : ToastItem {

        override fun show() {
            // The isActive check lets only the first of show, hide or dismiss set the result;
            // later calls do nothing.
            if (continuation.isActive) continuation.resume(ToastBarResult.Shown)
        }

        override fun hide() {
            if (continuation.isActive) continuation.resume(ToastBarResult.Hidden)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(ToastBarResult.Dismissed)
        }
    }
}
