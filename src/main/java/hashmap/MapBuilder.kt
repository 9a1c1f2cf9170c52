package hashmap

/** A mutable map that a persistent map is built from (kotlinx-collections-immutable's PersistentHashMapBuilder). */
interface MapBuilder<K, V> : MutableMap<K, V>
