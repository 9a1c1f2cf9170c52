/*
 * Contract for reacting to a navigation action about screens.
 */
package app.navigation.handlers

import navigation.NavigationAction

internal interface ScreenActionHandler {

    fun handleAction(action: NavigationAction)
}
