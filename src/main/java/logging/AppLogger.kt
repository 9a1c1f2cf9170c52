/*
 * Asks Android's Log whether the tag's level is loggable. DEFAULT uses the FirebaseCrashlytics
 * tag.
 */
package logging

import android.util.Log

/** Crashlytics' Logger: tells which levels it logs. */
class AppLogger(private val tag: String) {
    fun checkLevel(level: Int): Boolean = Log.isLoggable(tag, level)

    companion object {
        @JvmField
        val DEFAULT = AppLogger("FirebaseCrashlytics")
    }
}
