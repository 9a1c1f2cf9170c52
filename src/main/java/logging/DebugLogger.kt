/*
 * Shared logger with one fixed tag; the private constructor leaves instance as the only object,
 * which checks levels and logs failure warnings.
 */
package logging

import android.util.Log

/** A library's debug logger. */
class DebugLogger private constructor(private val tag: String) {
    fun isLoggable(level: Int): Boolean = Log.isLoggable(tag, level)

    fun logFailure() {
        Log.w(tag, "Failed")
    }

    companion object {
        val instance = DebugLogger("DebugLogger")
    }
}
