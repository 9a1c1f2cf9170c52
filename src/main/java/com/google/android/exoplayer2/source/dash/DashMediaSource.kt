/*
 * Leaves manifest processing in y to subclasses.
 */
package com.google.android.exoplayer2.source.dash

/** ExoPlayer's DashMediaSource: [y] processes the loaded manifest. */
abstract class DashMediaSource {
    abstract fun y(scheduleRefresh: Boolean)
}
