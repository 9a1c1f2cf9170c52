/*
 * Declares a listener given a decoder's name, and a dispatcher that only holds that listener.
 */
package render

/** ExoPlayer's VideoRendererEventListener. */
object VideoEvents {
    fun interface Listener {
        fun handleName(decoderName: String)
    }

    /** EventDispatcher: posts to [listener]. */
    class Dispatcher(val listener: Listener)
}
