/*
 * Declares a listener that takes decoder counters, and a dispatcher that only holds that listener.
 */
package playback

import decoder.DecoderStats

/** ExoPlayer's AudioRendererEventListener. */
object RendererEvents {
    fun interface Listener {
        fun handleCounters(counters: DecoderStats)
    }

    /** EventDispatcher: posts to [listener]. */
    class Dispatcher(val listener: Listener)
}
