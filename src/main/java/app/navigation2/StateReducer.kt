/*
 * Keeps navigation state fixed: every command returns the previous state unchanged, so commands
 * take effect only through the events they map to.
 */
package app.navigation2

import mvi.Reducer
import navigation.NavigationCommand
import navigation.NavigationState

class StateReducer : Reducer<NavigationCommand, NavigationState> {
  override fun reduce(
    internalAction: NavigationCommand,
    previousState: NavigationState,
  ): NavigationState {
    // внутренние действия не обновляют состояние
    return previousState
  }
}
