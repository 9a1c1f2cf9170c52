package containers

/** A growable list of items. */
class ItemContainer<T> : ArrayList<T>()
