/*
 * Holds password text, its error message, and whether the text is visible, which is hidden by
 * default.
 */
package app.login3

public data class PasswordInput(
    public val value: String = "",
    public val error: String = "",
    public val showPassword: Boolean = false
) {
}
