/*
 * Counts references to a DRM session and tracks the preacquired references a manager hands out.
 */
package app.drm

/** ExoPlayer's DefaultDrmSession: released once per acquisition. */
open class DefaultSession {
    var referenceCount = 1
        private set

    /** Gives up one reference ([eventDispatcher] is told by the player). */
    fun release(eventDispatcher: Any?) {
        // A release at zero leaves the count at zero, so extra releases cannot make it negative.
        if (referenceCount > 0) referenceCount--
    }
}

/** ExoPlayer's DefaultDrmSessionManager: the session references it hands out. */
class SessionManager {
    val references = mutableSetOf<SessionReference>()

    /** A preacquired session of [owner]. */
    class SessionReference(val owner: SessionManager, val session: DefaultSession?, val eventDispatcher: Any?) {
        var released = false
    }
}
