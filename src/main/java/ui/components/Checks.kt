/*
 * checkNotNull returns its argument unchanged when it is non-null and throws NullPointerException
 * otherwise.
 */
package ui.components

/** The component's null check: a component accessor must not return null. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T =
        reference ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
