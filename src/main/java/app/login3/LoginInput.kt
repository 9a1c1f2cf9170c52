/*
 * Holds the login field's text and its error message, both empty by default.
 */
package app.login3

public data class LoginInput(
    public val value: String = "",
    public val error: String = ""
) {
}
