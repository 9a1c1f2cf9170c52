/*
 * A single-method interface, so callers can pass a lambda as the action.
 */
package app.widget

/** An action run later. */
fun interface DelayedAction {
    fun perform()
}
