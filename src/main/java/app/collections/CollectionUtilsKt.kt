/*
 * Collection helpers: a null-tolerant union that keeps insertion order, and a filter that turns an
 * untyped list into an item container.
 */
package app.collections

import containers.ItemContainer
import item.Item

fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? =
    when {
        collection.isEmpty() -> this
        this == null -> collection
        // A LinkedHashSet receiver is changed in place and returned; any other receiver is copied
        // first, so duplicates are dropped.
        this is LinkedHashSet<T> -> this.apply { addAll(collection) }
        else -> LinkedHashSet(this).apply { addAll(collection) }
    }

fun ArrayList<*>.filterNotUnknown(): ItemContainer<Item> {
    val items = ItemContainer<Item>()
    for (element in this) {
        // Any element that is not an Item throws ClassCastException here.
        val item = element as Item?
        if (item != null && item !== Item.Unknown) {
            items.add(item)
        }
    }
    return items
}
