package persistent

import hashmap.MapBuilder

/**
 * An immutable map of key-value pairs.
 *
 * This interface doesn't provide any way to modify its content.
 *
 * @param [K] the type of map's key.
 * @param [V] the type of map's value.
 */
interface PersistentMap<K, out V> : Map<K, V> {
    public fun builder(): MapBuilder<K, @UnsafeVariance V>
}
