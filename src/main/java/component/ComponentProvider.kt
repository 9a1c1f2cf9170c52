/*
 * Gives callers one getter for the component its holder owns.
 */
package component

/** Something that holds a component, such as the Application; component lookups start here. */
interface ComponentProvider<T> {
    fun getComponent(): T
}
