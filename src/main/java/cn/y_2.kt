/*
 * Exposes the standard library's empty map as the field a.
 */
package cn

/** Kotlin's empty map. */
object y_2 {
    val a: Map<Nothing, Nothing> = emptyMap()
}
