package collections

/** A read-only list built on [get] and [size]: the standard library's AbstractList. */
typealias BaseList<E> = kotlin.collections.AbstractList<E>
