package metadata

/** ExoPlayer's Metadata: the entries of one timed metadata event. */
class Metadata(val presentationTimeUs: Long, val entries: List<Any>)

/** Metadata under the name the merged listeners use. */
typealias TimedMetadata = Metadata
