package app.di

import com.fenrozo.android.service.short_task.a_2
import shorttask.ShortTaskErrorCallback

/**
 * The throwable is neither logged nor rethrown; it is dropped.
 */
class ShortTaskErrorHandler : ShortTaskErrorCallback {
    // Failures of short tasks are ignored.
    override fun onError(shortTask: a_2, e: Throwable) {
    }
}
