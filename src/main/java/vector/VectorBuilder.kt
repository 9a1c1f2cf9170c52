package vector

/** A mutable list that a persistent list is built from (kotlinx-collections-immutable's PersistentVectorBuilder). */
interface VectorBuilder<E> : MutableList<E>
