/*
 * Declares codec support checks and codec scoring as single-method interfaces, so each can be
 * given as a lambda; a failed decoder query surfaces as DecoderQueryException wrapping its cause.
 */
package mediacodec

import com.google.android.exoplayer2.Format

/** ExoPlayer's MediaCodecInfo: whether the codec plays a format. */
fun interface MediaCodecInfo {
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    fun isFormatSupported(format: Format): Boolean
}

/** ExoPlayer's MediaCodecUtil. */
object MediaCodecUtil {
    /** Scores a codec. */
    fun interface ScoreProvider<T> {
        fun getScore(codecInfo: T): Int
    }

    class DecoderQueryException(cause: Throwable) : Exception(cause)
}
