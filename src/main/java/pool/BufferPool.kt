/*
 * Declares taking an array of a given size and type, and handing one back.
 */
package pool

/** A pool of reusable arrays. */
interface BufferPool {
    fun <T> get(size: Int, type: Class<T>): T

    fun put(array: Any)
}
