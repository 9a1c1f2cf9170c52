/*
 * One-method contract for asking the Flutter side to pop its current route.
 */
package channel

/** Asks Flutter's navigator to pop its top route. */
interface BaseNavigationChannel {
    fun popRoute()
}
