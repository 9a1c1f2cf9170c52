/*
 * Holds a FLAC stream's sample rate and sample count, and the converter that maps a microsecond
 * time to a search target.
 */
package extractor

/** ExoPlayer's FlacStreamMetadata: its sample rate and sample count. */
class FlacStreamMetadata(val sampleRate: Int, val totalSamples: Long)

/** ExoPlayer's BinarySearchSeeker. */
object BinarySearchSeeker {
    /** Maps a time to the value the seeker searches for. */
    fun interface SeekTimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
