/*
 * Read-only lists: FixedList adds no members to AbstractList, and ArrayBackedList answers size and
 * get from the wrapped list without copying it, so changes to that list show through; EMPTY and
 * MARKER are shared single instances.
 */
package collect

/** Guava's ImmutableList. */
abstract class FixedList<E> : AbstractList<E>()

/** An immutable list over an array; [EMPTY] has no items. */
class ArrayBackedList<E>(private val items: List<E>) : FixedList<E>() {
    override val size get() = items.size

    override fun get(index: Int) = items[index]

    companion object {
        @JvmField
        val EMPTY: FixedList<Any?> = ArrayBackedList(emptyList())
    }
}

/** Guava's ImmutableCollection; [MARKER] is its shared marker object. */
object FixedCollection {
    class Marker

    @JvmField
    val MARKER = Marker()
}
