/*
 * Holds a surface and its texture, both null until assigned, and the listeners in a mutable list
 * that starts empty.
 */
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface

/** ExoPlayer's spherical video surface: its surface, its texture and who is told on release. */
class VideoSurface {
    var surface: Surface? = null
    var texture: SurfaceTexture? = null
    val listeners = mutableListOf<Listener>()

    fun interface Listener {
        fun onRelease()
    }
}
