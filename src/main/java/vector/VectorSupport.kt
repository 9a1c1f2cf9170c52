/*
 * Predicate is a one-method test that a lambda can implement to pick elements.
 */
package vector

/** Types the persistent vector works with. */
object VectorSupport {
    /** Tells which elements to act on. */
    fun interface Predicate {
        fun test(element: Any?): Boolean
    }
}
