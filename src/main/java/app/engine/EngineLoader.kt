/*
 * Models the start-up chain: an init task belongs to a loader, which holds the native bridge that
 * prefetches fonts.
 */
package app.engine

/** Flutter's FlutterLoader start-up. */
object EngineLoader {
    /** The engine's native side: [prefetchDefaultFontManager] warms the font manager. */
    fun interface NativeBridge {
        fun prefetchDefaultFontManager()
    }

    /** The loader that owns the native side. */
    class Loader(val nativeBridge: NativeBridge)

    /** The loader's init task. */
    class InitTask(val owner: Loader)
}
