/*
 * Holds the vsync duration and offset in nanoseconds, both starting at one preset value until they
 * are assigned. Default-display changes reach Listener, possibly as a null display.
 */
package video

import android.view.Display

/** ExoPlayer's VideoFrameReleaseHelper: the display's vsync timing. */
class VideoFrameReleaseHelper {
    var vsyncDurationNs = -9223372036854775807L
    var vsyncOffsetNs = -9223372036854775807L

    /** Its DisplayHelper. */
    object DisplayHelper {
        fun interface Listener {
            fun onDefaultDisplayChanged(display: Display?)
        }
    }
}
