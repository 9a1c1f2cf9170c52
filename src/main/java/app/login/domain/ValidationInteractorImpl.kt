/*
 * Checks credentials locally: the login must look like an email address and the password must not
 * be empty.
 */
package app.login.domain

import app.login2.LoginErrorMessages

internal class ValidationInteractorImpl(
    private val resourceProvider: LoginErrorMessages
) : ValidationInteractor {

    private val emailRegex = Regex("^[\\w.-]+@[a-zA-Z\\d.-]+\\.[a-zA-Z]{2,}$")

    override fun validate(login: String, password: String): ValidationInteractor.ValidationResult {
        val loginError =
            if (emailRegex.matches(login)) null else resourceProvider.emailValidationError
        val passwordError = if (password.isEmpty()) resourceProvider.passwordValidationError else null

        return if (
            loginError.isNullOrEmpty() &&
            passwordError.isNullOrEmpty()
        ) {
            ValidationInteractor.ValidationResult.Success
        } else {
            // The field that passed gets an empty string, so only the failing field has non-empty
            // text.
            ValidationInteractor.ValidationResult.Error(loginError ?: "", passwordError ?: "")
        }
    }
}
