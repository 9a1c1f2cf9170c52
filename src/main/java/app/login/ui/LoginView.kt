package app.login.ui

import deeplink.AndroidScreenDeeplink
import app.deeplink2.FlutterDeepLink
import app.model2.ParcelableMarker
import app.platform.PlatformId

interface LoginView {

    /**
     * An empty string for either error means that field passed, as ValidationInteractorImpl
     * produces.
     */
    fun showValidationErrors(
        loginError: String,
        passwordError: String
    )

    fun navigateTo(deepLink: FlutterDeepLink)

    fun showAlert(androidScreenDeeplink: AndroidScreenDeeplink)

    fun hideKeyboard()

    fun showError(error: String)

    fun navigate(platformId: PlatformId.AndroidId)

    fun openDeeplink(
        deeplink: ParcelableMarker,
        currentScreenId: PlatformId.AndroidId,
        closeCurrentScreen: Boolean
    )

    /** Opens [deepLink] in Flutter; the same as [navigateTo]. */
    fun open(deepLink: FlutterDeepLink) = navigateTo(deepLink)

    /** Delivers [result] to the native screen that opened this one under [requestId]. */
    fun setResult(requestId: String, result: String) = showValidationErrors(requestId, result)

    /** Sends a native screen's [result] to Flutter's request [requestId]. */
    fun sendResult(requestId: String, result: String)
}
