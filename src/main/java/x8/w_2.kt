/*
 * Implementations hand out their value with get and release it with recycle.
 */
package x8

/** Glide's Resource under its shrunk name: a value that can be recycled. */
interface w_2<Z> {
    fun get(): Z

    fun recycle()
}
