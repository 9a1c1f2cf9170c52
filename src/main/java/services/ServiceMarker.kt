/*
 * Declares one mapping from a value to the id it stands for.
 */
package services

/** A service that maps ids: [identity] gives the id a value stands for. */
interface ServiceMarker {
    fun identity(value: Int): Int
}
