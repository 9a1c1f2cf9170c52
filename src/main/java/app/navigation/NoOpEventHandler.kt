/*
 * State handler that ignores every navigation state it receives.
 */
package app.navigation

import navigation.NavigationState

internal object NoOpEventHandler : (NavigationState) -> Unit {
    override fun invoke(state: NavigationState) = Unit
}
