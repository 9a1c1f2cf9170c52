/*
 * Runs a login as one ordered pipeline on the IO dispatcher: clear cookies, validate the fields
 * locally, check that a restore id is available, authenticate, then fetch the restore result and
 * turn its user type into a start-up deep link. Each step can end the pipeline early with its own
 * LoginFailure subtype, so a later step runs only when every earlier one passed. When a step gives
 * no error text, the failure uses a fallback message from resourceProvider.
 */
package app.login.domain

import auth.AuthService
import app.coroutines.DispatchersFactory
import app.deeplink2.DeepLinkFactory
import app.login2.LoginErrorMessages
import app.pagecache.CookieStorage
import app.results.RestoreIdSource
import app.results.SetRestoreIdResult
import kotlinx.coroutines.withContext

internal class LoginInteractorImpl(
    private val authorizationInteractor: AuthService,
    private val validationInteractor: ValidationInteractor,
    private val dispatchersFactory: DispatchersFactory,
    private val loginChannel: RestoreIdSource,
    private val cookiesStorage: CookieStorage,
    private val resourceProvider: LoginErrorMessages,
    private val startUpLinkProvider: DeepLinkFactory,
) : LoginInteractor {

    override suspend fun login(login: String, password: String): LoginResult {
        return withContext(dispatchersFactory.io) {
            // Cookies are cleared before any check, so even a login rejected by local validation
            // leaves the cookie storage empty.
            cookiesStorage.clear()

            //  валидируем поля на локальном устройстве
            when (val validationResult = validationInteractor.validate(login, password)) {
                is ValidationInteractor.ValidationResult.Error -> {
                    return@withContext LoginResult.LoginFailure.LocalValidation(
                        validationResult.loginError, validationResult.passwordError
                    )
                }

                else -> Unit
            }

            //  очищаем пользователя Flutter
            if (!loginChannel.isRestoreIdAvailable()) {
                // This check comes before authenticate, so when no restore id is available no
                // network login is attempted.
                return@withContext LoginResult.LoginFailure.ClearFlutterUser(resourceProvider.resetUserError)
            }

            //  авторизуем пользователя
            when (val authorizationResult = authorizationInteractor.authenticate(login, password)) {
                is result.Result.Error -> {
                    // An API error with a null message is reported with the generic networkError
                    // text.
                    return@withContext LoginResult.LoginFailure.AuthorizationNetwork(
                        authorizationResult.apiError.message ?: resourceProvider.networkError
                    )
                }

                else -> Unit
            }

            //  подгружаем восстановление пользователя
            return@withContext when (val initLoaderResult = loginChannel.fetchRestoreIdResult()) {
                is SetRestoreIdResult.Success -> LoginResult.Success(
                    deeplink = startUpLinkProvider.createDeepLink(initLoaderResult.userType)
                )

                is SetRestoreIdResult.Error -> LoginResult.LoginFailure.InitFlutterUser(
                    initLoaderResult.error ?: resourceProvider.loadUserError
                )

                // A null fetch result is treated like an Error without text: both give
                // InitFlutterUser with loadUserError.
                null -> LoginResult.LoginFailure.InitFlutterUser(resourceProvider.loadUserError)
            }
        }
    }
}
