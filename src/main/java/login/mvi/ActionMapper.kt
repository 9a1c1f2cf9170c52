/*
 * Turns internal login actions into one-off UI effects; actions with no UI side effect map to
 * null, which produces no effect.
 */
package login.mvi

import app.login3.LoginAction
import app.login3.LoginEffect
import mvi.Mapper

internal class ActionMapper : Mapper<LoginAction, LoginEffect> {

    override fun map(internalAction: LoginAction): LoginEffect? {
        // Both link actions become OpenLink: a successful login closes the current screen, while
        // the recovery link leaves it open.
        return when (internalAction) {
            is LoginAction.HandleSuccessLoginResult -> LoginEffect.OpenLink(
                deeplink = internalAction.deeplink,
                closeCurrentScreen = true
            )
            is LoginAction.OpenRecoveryPasswordScreen -> LoginEffect.OpenLink(
                deeplink = internalAction.deeplink,
                closeCurrentScreen = false
            )
            is LoginAction.ShowToastError -> LoginEffect.ShowErrorToast(
                message = internalAction.message
            )
            else -> null
        }
    }
}
