/*
 * Implementers expose their navigation stack actions as a single StackActionFlow.
 */
package app.navigation.model

import flutter.navigation_stack.StackActionFlow

interface RouteProvider {
    val route: StackActionFlow
}
