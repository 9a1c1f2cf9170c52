package persistent2

import persistent.PersistentSet

/** A persistent set kept in a hash trie (kotlinx-collections-immutable's PersistentHashSet). */
interface PersistentHashSet<E> : PersistentSet<E>
