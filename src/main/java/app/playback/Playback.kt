/*
 * The stop flag is public and mutable, and subclasses apply it in update.
 */
package app.playback

/** A playback controller: [update] applies [pendingStop]. */
abstract class Controller {
    var pendingStop = false

    abstract fun update()
}

/** Something that refreshes its playback. */
fun interface PlaybackHost {
    fun refresh()
}
