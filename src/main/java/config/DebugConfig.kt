/*
 * Holds one global switch; JvmField exposes it to Java as a plain, mutable static field.
 */
package config

/** flutter_image_compress's debug switch: prints failures when on. */
object DebugConfig {
    @JvmField
    var enabled = false
}
