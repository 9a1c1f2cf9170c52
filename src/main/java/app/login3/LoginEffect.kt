/*
 * One-off effects for the login screen: an error toast, or opening a deeplink and optionally
 * closing the current screen.
 */
package app.login3

import app.model2.ParcelableMarker

public sealed interface LoginEffect {

    public data class ShowErrorToast(
        public val message: String
    ) : LoginEffect

    public data class OpenLink(
        public val deeplink: ParcelableMarker,
        public val closeCurrentScreen: Boolean
    ) : LoginEffect
}
