/*
 * Models the parts of DRM session handling that preacquiring touches: a manager with a prepare
 * count, a playback looper and its preacquired session references, and a callback that takes the
 * server's response code and data.
 */
package drm

import android.os.Looper
import app.drm.DefaultSession
import com.google.android.exoplayer2.Format

/** ExoPlayer's DefaultDrmSessionManager, as preacquiring sees it. */
class SessionManager {
    var prepareCount = 0
    var playbackLooper: Looper? = null
    val references = mutableSetOf<SessionReference>()

    /** A session for [format], on [looper]. */
    fun acquireSession(looper: Looper, eventDispatcher: Any?, format: Format, placeholder: Boolean): DefaultSession = DefaultSession()

    /** A preacquired session of [manager]. */
    class SessionReference(val manager: SessionManager, val eventDispatcher: Any?) {
        var released = false
        // Stays null until a session is stored; released starts false.
        var session: DefaultSession? = null
    }
}

/** ExoPlayer's MediaDrmCallback: [onResponse] takes the server's answer. */
fun interface DrmCallbacks {
    fun onResponse(code: Int, data: ByteArray?)

    /** One DRM request. */
    class Request(val code: Int, val data: ByteArray?)
}
