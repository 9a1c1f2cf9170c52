/*
 * User input from the login screen: edits to login or password text, and clicks on login, forgot
 * password or the visibility icon.
 */
package app.login3

public sealed interface LoginEvent {

    public data class LoginChanged(
        public val value: String
    ) : LoginEvent {

    }

    public data class PasswordChanged(
        public val value: String
    ) : LoginEvent {

    }

    public data object LoginButtonClicked : LoginEvent

    public data object ForgotPasswordClicked : LoginEvent

    public data object HidePasswordIconClicked : LoginEvent
}
