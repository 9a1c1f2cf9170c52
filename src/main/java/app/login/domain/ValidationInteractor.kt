/*
 * Contract for synchronous, local credential checks whose error result carries one text per field.
 */
package app.login.domain

interface ValidationInteractor {
    sealed interface ValidationResult {
        data class Error(
            val loginError: String,
            val passwordError: String
        ) : ValidationResult

        data object Success : ValidationResult
    }

    fun validate(login: String, password: String): ValidationResult

}
