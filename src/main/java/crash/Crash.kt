/*
 * Holds the charset for report text and a binary-image record whose builder requires a name.
 */
package crash

import java.nio.charset.Charset

/** Crashlytics' report constants. */
object CrashReport {
    @JvmField
    val TEXT_CHARSET: Charset = Charsets.UTF_8
}

/** Crashlytics' BinaryImage: a loaded library of a native crash. */
class ImageEntry(val name: String, val size: Long, val uuid: String?, val baseAddress: Long) {
    class Builder {
        @JvmField var name: String? = null
        @JvmField var size = 0L
        @JvmField var uuid: String? = null
        @JvmField var baseAddress = 0L

        /**
         * Only name is checked: size and baseAddress default to 0, and uuid may stay null.
         */
        fun build() = ImageEntry(name ?: throw IllegalStateException("Missing required properties: name"), size, uuid, baseAddress)
    }
}
