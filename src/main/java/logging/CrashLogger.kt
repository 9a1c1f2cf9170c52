/*
 * Answers whether a level is loggable by asking Log.isLoggable with its tag. isLoggable delegates
 * to canLog, and instance returns the single DEFAULT logger tagged FirebaseCrashlytics.
 */
package logging

import android.util.Log

/** Crashlytics' Logger: which levels it logs, as [canLog] or [isLoggable]. */
class CrashLogger(private val tag: String) {
    fun canLog(level: Int): Boolean = Log.isLoggable(tag, level)

    fun isLoggable(level: Int): Boolean = canLog(level)

    companion object {
        @JvmField
        val DEFAULT = CrashLogger("FirebaseCrashlytics")

        val instance get() = DEFAULT
    }
}
