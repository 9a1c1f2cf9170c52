/*
 * Full login screen state with a loading flag and both inputs; DEFAULT starts with loading off and
 * empty fields.
 */
package app.login3

public data class LoginState(
    public val showLoading: Boolean,
    public val login: LoginInput,
    public val password: PasswordInput
) {
    public companion object {
        public val DEFAULT: LoginState = LoginState(
            showLoading = false,
            login = LoginInput(),
            password = PasswordInput()
        )
    }
}
