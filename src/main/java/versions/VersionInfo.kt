/*
 * Extractor is a one-method interface that maps a Context to a version string.
 */
package versions

import android.content.Context

/** Firebase's LibraryVersionComponent. */
object VersionInfo {
    /** Reads a library version from the app's context. */
    fun interface Extractor {
        fun getMinSdkVersion(context: Context): String
    }
}
