/*
 * Declares the callback that is told when a short task fails.
 */
package shorttask

import com.fenrozo.android.service.short_task.a_2

/** Told when a short task fails. */
interface ShortTaskErrorCallback {
    fun onError(shortTask: a_2, e: Throwable)
}
