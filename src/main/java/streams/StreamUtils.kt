/*
 * Small stream helpers for reading text and closing without failing.
 */
package streams

import java.io.Closeable
import java.io.InputStream

object StreamUtils {
    /**
     * Decodes as UTF-8 and does not close the stream.
     */
    fun readToString(stream: InputStream): String = stream.bufferedReader().readText()

    fun closeQuietly(closeable: Closeable?) {
        try {
            // A null closeable is a no-op; any exception from close is swallowed.
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
