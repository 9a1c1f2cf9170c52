/*
 * Wraps standard sequence helpers: an iterator becomes a one-pass sequence, and filtering gives a
 * sequence whose iterators walk the source lazily, keeping only the items the predicate accepts.
 */
package sequence

/** Kotlin's asSequence. */
object SequenceWrappers {
    /**
     * A sequence over an iterator can be iterated only once; asking for a second iterator throws
     * IllegalStateException.
     */
    fun <T> wrap(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}

/** Kotlin's filter. */
object SequenceFilters {
    fun <T> filter(sequence: Sequence<T>, predicate: (T) -> Boolean) = FilteredSequence(sequence, predicate)
}

/** Kotlin's FilteringSequence. */
class FilteredSequence<T>(private val sequence: Sequence<T>, private val predicate: (T) -> Boolean) : Sequence<T> {
    /**
     * Each call builds a new iterator over the source, so a source that can be iterated more than
     * once can be filtered more than once.
     */
    override fun iterator() = FilterIterator(this)

    /** Walks the items that pass. */
    class FilterIterator<T>(filtered: FilteredSequence<T>) : Iterator<T> by filtered.sequence.filter(filtered.predicate).iterator()
}
