/*
 * Carries one timed metadata event, with its presentation time and entries, to a single-method
 * callback that can be given as a lambda.
 */
package metadata

/** ExoPlayer's Metadata: the entries of one timed metadata event. */
class Metadata(val presentationTimeUs: Long, val entries: List<Any>)

/** Metadata under the name the merged listeners use. */
typealias TimedMetadata = Metadata

/** ExoPlayer's MetadataOutput side of a source. */
object MetadataSource {
    fun interface Callback {
        fun onMetadata(metadata: Metadata)
    }
}
