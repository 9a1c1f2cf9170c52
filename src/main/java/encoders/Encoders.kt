/*
 * An encoder writes a value to a stream and may throw IOException; failures can carry a cause.
 */
package encoders

import java.io.IOException
import java.io.OutputStream

/** Firebase encoders' stream encoder. */
fun interface StreamEncoder {
    @Throws(IOException::class)
    fun encode(value: Any, stream: OutputStream)
}

/** Firebase encoders' EncodingException. */
class EncodingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
