/*
 * Reads five login error texts from string resources once, at construction, so each property then
 * holds a fixed string.
 */
package app.login2

import android.content.res.Resources
import ru.valtenia.R

internal class LoginErrorMessages(resources: Resources) {

    /**
     * Each string is resolved eagerly, so a missing resource id makes the constructor throw
     * Resources.NotFoundException.
     */
    val emailValidationError = resources.getString(R.string.login_email_validation_error)
    val passwordValidationError = resources.getString(R.string.login_password_validation_error)
    val networkError = resources.getString(R.string.login_default_network_error)
    val resetUserError = resources.getString(R.string.login_default_reset_user_error)
    val loadUserError = resources.getString(R.string.login_default_load_user_error)
}
