/*
 * Holds the texture, surface and listeners for a spherical playback view; this class itself never
 * calls the listeners.
 */
package surfaces

import android.graphics.SurfaceTexture
import android.view.Surface

/** ExoPlayer's SphericalGLSurfaceView: its texture, its surface and who is told when it changes. */
class TextureSurfaceView {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    /**
     * Receives the current surface, or null.
     */
    val listeners = mutableListOf<Listener>()

    fun interface Listener {
        fun onSurfaceChanged(surface: Surface?)
    }
}
