/*
 * Fixes the login Store to its four type parameters and passes the name, initial state and
 * configuration straight to Store.
 */
package login.mvi

import app.login3.LoginAction
import app.login3.LoginEffect
import app.login3.LoginEvent
import app.login3.LoginState
import mvi.Store

internal class LoginStore(
    name: String,
    initialState: LoginState,
    configureStore: (Store<LoginEvent, LoginAction, LoginState, LoginEffect>) -> Unit,
) : Store<LoginEvent, LoginAction, LoginState, LoginEffect>(name, initialState, configureStore)
