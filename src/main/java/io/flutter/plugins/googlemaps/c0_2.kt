/*
 * Receives a tile overlay's display settings (z-index, fade-in, transparency and visibility), each
 * through its own setter.
 */
package io.flutter.plugins.googlemaps

/** google_maps_flutter's TileOverlaySink: [a] z-index, [d] fade-in, [e] transparency. */
interface c0_2 {
    fun a(zIndex: Float)

    fun d(fadeIn: Boolean)

    fun e(transparency: Float)

    fun setVisible(visible: Boolean)
}
