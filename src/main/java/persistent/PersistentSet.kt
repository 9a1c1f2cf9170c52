package persistent

/**
 * An immutable set.
 *
 * This interface doesn't provide any way to modify its content.
 *
 * @param [E] the type of elements contained in the set.
 */
public interface PersistentSet<out E> : Set<E>
