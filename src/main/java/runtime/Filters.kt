/*
 * Declares a predicate over untyped elements that returns true for the elements to act on.
 */
package runtime

/** Types that filter elements. */
object Filters {
    /** Tells which elements to act on. */
    fun interface ElementPredicate {
        fun test(element: Any?): Boolean
    }
}
