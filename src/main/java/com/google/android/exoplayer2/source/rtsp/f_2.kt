/*
 * Lets callers run a part's pending step through the static y, which just calls step.
 */
package com.google.android.exoplayer2.source.rtsp

/** An RTSP part under its shrunk name: [y] runs its pending step. */
abstract class f_2 {
    abstract fun step()

    companion object {
        fun y(part: f_2) = part.step()
    }
}
