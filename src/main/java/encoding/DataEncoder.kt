/*
 * An encoder writes a model to a file and returns whether it succeeded.
 */
package encoding

import java.io.File

/** Writes a model to a file. */
interface DataEncoder {
    fun encodeStreamToFile(model: Any, file: File, options: EncodeOptions): Boolean
}

/** Options of one encoding. */
class EncodeOptions
