/*
 * Lets a caller choose which ID3 frames are decoded, by version and frame id bytes.
 */
package tags

/** ExoPlayer's Id3Decoder. */
object TagDecoder {
    /** Id3Decoder.FramePredicate: whether to decode a frame of [version] with the four id bytes. */
    fun interface FrameFilter {
        fun canUseVideoPlaybackAdaptiveness(version: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean
    }
}
