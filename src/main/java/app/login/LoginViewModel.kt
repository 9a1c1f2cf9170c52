/*
 * Fixes MviViewModel's event, state and one-time event types for login, adding no behaviour.
 */
package app.login

import app.login3.LoginEvent
import app.login3.LoginOneTimeEvent
import app.login3.LoginState
import mvi.MviDependencies
import viewmodel.MviViewModel

class LoginViewModel(
  baseDependencies: MviDependencies,
) : MviViewModel<LoginEvent, LoginState, LoginOneTimeEvent>(
  baseDependencies,
)
