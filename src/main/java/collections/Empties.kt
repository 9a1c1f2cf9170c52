/*
 * One shared empty list, exposed as a static Java field.
 */
package collections

/** Shared empty collections. */
object Empties {
    @JvmField
    val LIST: List<Any?> = emptyList()
}
