/*
 * Holds four tile overlay settings as public JVM fields: b and d start true, and c and e start at
 * 0.
 */
package cf

/**
 * Google Maps' TileOverlayOptions under its shrunk name: [b] visible, [c] z-index, [d] fade-in and
 * [e] transparency.
 */
class y_2 {
    @JvmField var b = true
    @JvmField var c = 0f
    @JvmField var d = true
    @JvmField var e = 0f
}
