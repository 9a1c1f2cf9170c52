/*
 * Leaves the pending-update step c to subclasses.
 */
package com.google.android.exoplayer2

/** An ExoPlayer part under its shrunk name: [c] runs its pending update. */
abstract class c0_2 {
    abstract fun c()
}
