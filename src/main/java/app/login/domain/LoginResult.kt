/*
 * Models every outcome of a login: Success carries the deep link to open next, and each
 * LoginFailure subtype marks the step that failed.
 */
package app.login.domain

import app.model2.ParcelableMarker

sealed interface LoginResult {
    data class Success(val deeplink: ParcelableMarker) : LoginResult

    /**
     * Implemented by the failures that carry one message; LocalValidation carries two per-field
     * messages instead.
     */
    sealed interface ErrorMessaged {
        val error: String
    }

    sealed interface LoginFailure : LoginResult {

        data class ClearFlutterUser(override val error: String) : LoginFailure, ErrorMessaged

        data class LocalValidation(
            val loginError: String,
            val passwordError: String
        ) : LoginFailure

        data class AuthorizationNetwork(override val error: String) : LoginFailure, ErrorMessaged

        data class InitFlutterUser(override val error: String) : LoginFailure, ErrorMessaged
    }
}
