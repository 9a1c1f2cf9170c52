package video

import com.google.android.exoplayer2.f_2

/** ExoPlayer's VideoSize. */
class FrameSize(val width: Int, val height: Int, val pixelWidthHeightRatio: Float, val unappliedRotationDegrees: Int) : f_2

/** FrameSize under the name the player listeners use. */
typealias VideoSize = FrameSize

/** ExoPlayer's ColorInfo. */
class ColorSpec(val colorSpace: Int, val colorRange: Int, val colorTransfer: Int, val hdrStaticInfo: ByteArray?) : f_2
