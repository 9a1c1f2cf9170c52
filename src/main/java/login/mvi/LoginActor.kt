/*
 * Turns login screen events into a flow of actions. Field edits and clicks each map to a single
 * action, while the login button runs the interactor and emits its outcome. Current field values
 * come from previousState.
 */
package login.mvi

import app.login.domain.LoginInteractor
import app.login.domain.LoginResult
import app.login3.LoginAction
import app.login3.LoginEvent
import app.login3.LoginState
import deeplinks.RecoveryDeeplink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import mvi.Actor

internal class LoginActor(
    private val loginInteractor: LoginInteractor
) : Actor<LoginEvent, LoginState, LoginAction> {

    /**
     * Simple events give one-element flows. The visibility event inverts the previous flag:
     * showPassword false yields ChangePasswordVisibility(true).
     */
    override fun process(action: LoginEvent, previousState: LoginState): Flow<LoginAction> =
        when (action) {
            is LoginEvent.LoginChanged -> flowOf(LoginAction.TransformLoginValue(action.value))
            is LoginEvent.PasswordChanged -> flowOf(LoginAction.TransformPasswordValue(action.value))
            is LoginEvent.HidePasswordIconClicked -> flowOf(LoginAction.ChangePasswordVisibility(!previousState.password.showPassword))
            is LoginEvent.ForgotPasswordClicked -> flowOf(LoginAction.OpenRecoveryPasswordScreen(RecoveryDeeplink()))
            is LoginEvent.LoginButtonClicked -> flow {
                // Credentials are read from previousState rather than from the event, so the
                // values sent are the ones the reducer last stored.
                val result = loginInteractor.login(previousState.login.value, previousState.password.value)
                when (result) {
                    is LoginResult.Success -> emit(LoginAction.HandleSuccessLoginResult(result.deeplink))
                    is LoginResult.LoginFailure.LocalValidation -> emit(LoginAction.ShowValidationError(result.loginError, result.passwordError))
                    is LoginResult.LoginFailure.AuthorizationNetwork,
                    is LoginResult.LoginFailure.ClearFlutterUser,
                    is LoginResult.LoginFailure.InitFlutterUser -> emit(LoginAction.ShowToastError(result.error))
                }
            }.onStart<LoginAction> {
                // ShowLoading is emitted before the interactor call starts, so the loading state
                // appears first.
                emit(LoginAction.ShowLoading)
            }.catch<LoginAction> {
                // Only thrown exceptions reach this point; handled failures arrive as LoginResult
                // values and are turned into actions above.
                emit(LoginAction.HideLoading)
            }
        }
}
