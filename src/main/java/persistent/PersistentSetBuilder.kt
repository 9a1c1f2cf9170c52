package persistent

import persistent2.PersistentHashSet
import runtime.Filters

/**
 * A [PersistentSet] with functions for removing elements, each returning the resulting set.
 */
public interface PersistentSetBuilder<E> : PersistentSet<E> {
    /**
     * Accepts any value regardless of E and returns a PersistentHashSet, not this interface.
     */
    fun remove(element: Any?): PersistentHashSet<E>

    fun removeWhere(predicate: Filters.ElementPredicate): PersistentHashSet<E>
}
