/*
 * Minimal tree contract in which both the parent and the children collection may be null.
 */
package nodes

/** A tree node: its parent and its children. */
interface Node {
    val parent: Node?
    val children: Collection<*>?
}
