/*
 * Leaves the start of manifest loading in w to subclasses.
 */
package com.google.android.exoplayer2.source.smoothstreaming

/** ExoPlayer's SsMediaSource: [w] starts loading the manifest. */
abstract class SsMediaSource {
    abstract fun w()
}
