/*
 * Declares the neighbour lookup that a graph walk calls for each expression it visits.
 */
package graph

object Traversal {
    /** The neighbours of a node in a graph walk. */
    interface Neighbors {
        fun collectSupertypeMembers(expression: Any?): Iterable<*>
    }
}
