/*
 * Declares one method that returns a provided object, untyped.
 */
package sg

/** A Dagger provider under its shrunk name: [b] is get. */
fun interface c_2 {
    fun b(): Any
}
