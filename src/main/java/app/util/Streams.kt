/*
 * Closes streams quietly: a null closeable is skipped, and only an IOException is swallowed, so
 * other exceptions from close still propagate.
 */
package app.util

import java.io.Closeable
import java.io.IOException

/** Stream helpers. */
object Streams {
    /** Closes [closeable], ignoring a failure. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
