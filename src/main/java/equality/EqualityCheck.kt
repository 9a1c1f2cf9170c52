/*
 * Works out once, at construction, whether both values are equal under ==.
 */
package equality

/** Whether [a] and [b] are equal (structural equality, both null counts as equal). */
class EqualityCheck(a: Any?, b: Any?) {
    val equal: Boolean = a == b
}
