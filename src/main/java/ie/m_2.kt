/*
 * Checks an argument condition and throws IllegalArgumentException carrying message when the
 * condition is false.
 */
package ie

/** Play services' Preconditions under its shrunk name. */
object m_2 {
    /** checkArgument: throws with [message] unless [expression] holds. */
    @JvmStatic
    fun a(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}
