/*
 * Declares the player's listener callbacks, all of which do nothing by default, so implementers
 * override only what they need; the second interface adds more callbacks, and its B routes
 * metadata to onMetadata.
 */
package com.google.android.exoplayer2

import metadata.Metadata
import subtitles.CueSet
import video.VideoSize

/** ExoPlayer's Player: its Listener, whose callbacks default to doing nothing. */
interface Player {
    interface Listener {
        /** The player's tracks changed ([tracks] is the player's current tracks). */
        fun H(tracks: Any?) {}

        /**
         * Overriding this also covers calls to B, since B forwards here.
         */
        fun onMetadata(metadata: Metadata) {}

        fun onVideoSizeChanged(videoSize: VideoSize) {}
    }
}

/** ExoPlayer's Player under its shrunk name. */
object x_2 {
    /** Player.Listener under its shrunk names. */
    interface b_2 : Player.Listener {
        /** The first frame was rendered. */
        fun Y() {}

        /** onMetadata. */
        fun B(metadata: Metadata) = onMetadata(metadata)

        /** onCues(List). */
        fun m(cues: List<*>) {}

        /** onCues(CueGroup). */
        fun f(cueSet: CueSet) {}

        /** onPlayerError. */
        fun C(error: j_2) {}
    }
}
