/*
 * Holds a single-method function interface that extracts iterable items from any value.
 */
package app.lambdas

/** Function shapes that library code implements. */
object Functions {
    /** Gives the items reachable from a value. */
    fun interface Extractor {
        fun getItems(value: Any?): Iterable<*>
    }
}
