/*
 * isExcluded is true for any "text/" type and for the listed application types.
 */
package util

/** Which container MIME types get no chunk extractor: text tracks. */
object MimeTypeRules {
    /**
     * Null gives false. "text/vtt" matches by its prefix and "application/pgs" by the set, and
     * matching is case-sensitive.
     */
    @JvmStatic
    fun isExcluded(mimeType: String?): Boolean =
        mimeType != null && (mimeType.startsWith("text/") || mimeType in TEXT_TYPES)

    private val TEXT_TYPES = setOf(
        "application/ttml+xml", "application/x-subrip", "application/x-quicktime-tx3g", "application/cea-608",
        "application/cea-708", "application/x-mp4-vtt", "application/x-rawcc", "application/vobsub",
        "application/pgs", "application/dvbsubs",
    )
}
