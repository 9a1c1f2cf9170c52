package login.mvi

import app.login3.LoginAction
import app.login3.LoginState
import mvi.Reducer

internal class LoginReducer : Reducer<LoginAction, LoginState> {
    override fun reduce(internalAction: LoginAction, state: LoginState): LoginState {
        var newState = state
        // Snapshots of the incoming fields. Each branch does a single copy, so these never go
        // stale.
        val login = newState.login
        val password = newState.password
        // Editing a field clears only that field's error. A validation error overwrites both
        // errors at once, and unlisted actions return the state unchanged. A handled failure (validation
        // or toast error) ends the loading, as HideLoading does.
        when (internalAction) {
            is LoginAction.TransformLoginValue -> newState =
                newState.copy(login = login.copy(value = internalAction.newValue, error = ""))
            is LoginAction.TransformPasswordValue -> newState = newState.copy(password = password.copy(value = internalAction.newValue, error = ""))
            is LoginAction.ChangePasswordVisibility -> newState = newState.copy(password = password.copy(showPassword = internalAction.showPassword))
            is LoginAction.ShowValidationError -> newState =
                newState.copy(showLoading = false, login = login.copy(error = internalAction.loginError), password = password.copy(error = internalAction.passwordError))
            is LoginAction.HideLoading, is LoginAction.ShowToastError -> newState = newState.copy(showLoading = false)
            is LoginAction.ShowLoading -> newState = newState.copy(showLoading = true)
            else -> Unit
        }

        return newState
    }
}
