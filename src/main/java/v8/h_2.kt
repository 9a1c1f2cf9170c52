/*
 * Holds one load's options in a mutable string-keyed map whose values may be null.
 */
package v8

/** Glide's Options under its shrunk name: the options of one load. */
class h_2 {
    val values = HashMap<String, Any?>()
}
