package persistent

import collections.BaseList

/**
 * An immutable list.
 *
 * This interface doesn't provide any way to modify its content.
 *
 * @param [E] the type of elements contained in the list.
 */
public interface PersistentList<out E> : List<E> {

    /**
     * Implementation of [subList] of [PersistentList].
     */
    class PersistentSubList<out E>(val source: PersistentList<E>, val start: Int, end: Int) : BaseList<E>(), PersistentList<E> {
        /**
         * Size comes from the bounds. For example, start 2 and end 5 give 3.
         */
        override val size: Int = end - start

        init {
            com.google.gson.internal.b_2.h(start, end, source.size)
        }
        override fun get(index: Int): E {
            com.google.gson.internal.b_2.f(index, size)
            // Indexes are relative to this view, so index 0 reads source[start].
            return source[start + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            com.google.gson.internal.b_2.h(fromIndex, toIndex, size)
            // Builds on source directly, shifted by start, so views never nest. For example, start
            // 2 with subList(1, 3) covers source 3 to 5.
            return PersistentSubList(source, start + fromIndex, start + toIndex)
        }
    }
}
