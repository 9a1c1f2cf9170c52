/*
 * Lists the actions the login logic can produce: showing or hiding loading, validation and toast
 * errors, new field values, password visibility, and navigation to password recovery or onward
 * after a successful login.
 */
package app.login3

import app.model2.ParcelableMarker
import app.recovery.RecoveryDeeplink

public sealed interface LoginAction {

    public data object ShowLoading : LoginAction

    public data object HideLoading : LoginAction

    public data class ShowValidationError(
        public val loginError: String,
        public val passwordError: String
    ) : LoginAction

    public data class ShowToastError(
        public val message: String
    ) : LoginAction

    public data class TransformLoginValue(
        public val newValue: String
    ) : LoginAction

    public data class TransformPasswordValue(
        public val newValue: String
    ) : LoginAction

    public data class ChangePasswordVisibility(
        public val showPassword: Boolean
    ) : LoginAction

    // Takes only a recovery deeplink but keeps it as a general deeplink.
    public class OpenRecoveryPasswordScreen(
        deeplink: RecoveryDeeplink
    ) : LoginAction {
        public val deeplink: ParcelableMarker = deeplink

        /**
         * A plain class compares by identity by default, so equality is defined here on the stored
         * deeplink alone; two instances built from equal deeplinks are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenRecoveryPasswordScreen) return false
            return deeplink == other.deeplink
        }

        /**
         * Hashes only the deeplink so that equal instances get equal hash codes.
         */
        override fun hashCode(): Int = deeplink.hashCode()

        override fun toString(): String = "OpenRecoveryPasswordScreen(deeplink=$deeplink)"
    }

    public data class HandleSuccessLoginResult(
        public val deeplink: ParcelableMarker
    ) : LoginAction
}
