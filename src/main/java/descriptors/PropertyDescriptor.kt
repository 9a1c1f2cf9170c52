/*
 * A property declaration exposes only its name, as a string.
 */
package descriptors

/** A property declaration: its [name]. */
interface PropertyDescriptor {
    val name: String
}
