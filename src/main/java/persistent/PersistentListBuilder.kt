package persistent

import vector.VectorBuilder
import vector.VectorSupport

/**
 * A [PersistentList] with functions for adding, removing and replacing elements,
 * each returning the resulting list.
 */
public interface PersistentListBuilder<E> : PersistentList<E> {
    /**
     * Returns a VectorBuilder, not a PersistentListBuilder like the other functions here.
     */
    public fun build(): VectorBuilder<E>

    fun set(index: Int, element: E): PersistentListBuilder<E>

    fun add(element: E): PersistentListBuilder<E>

    fun add(index: Int, element: E): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentListBuilder<E>

    fun remove(element: E): PersistentListBuilder<E>

    fun addAll(elements: Collection<E>): PersistentListBuilder<E>

    fun removeAll(elements: Collection<E>): PersistentListBuilder<E>

    /**
     * Takes a VectorSupport.Predicate rather than a Kotlin function type.
     */
    public fun removeIfPredicate(predicate: VectorSupport.Predicate): PersistentListBuilder<E>
}
