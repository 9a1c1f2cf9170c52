/*
 * Fixes the generic Store to the navigation action, command, state and event types. It passes
 * name, initial state and configurator to it unchanged.
 */
package app.navigation2

import mvi.Store
import navigation.NavigationAction
import navigation.NavigationCommand
import navigation.NavigationEvent
import navigation.NavigationState

class NavigationStore(
  name: String,
  initialState: NavigationState,
  configurator: (Store<NavigationAction, NavigationCommand, NavigationState, NavigationEvent>) -> Unit,
) : Store<NavigationAction, NavigationCommand, NavigationState, NavigationEvent>(
  name = name,
  initialState = initialState,
  configurator = configurator,
)
