/*
 * Gives the navigation handlers a closed set of outcomes, so the compiler can check that mapping
 * them to events is complete.
 */
package navigation

import app.deeplink2.FlutterDeepLink
import app.model2.ParcelableMarker

/** What the navigation handlers decide; the store maps each one to a one-time event. */
sealed interface NavigationCommand {
    object RequestNotificationPermission : NavigationCommand
    object PopLastFlutterFragment : NavigationCommand
    object HandleBackPressed : NavigationCommand
    object ClearStack : NavigationCommand
    object CloseCurrentAndroidFragment : NavigationCommand
    data class AddFlutterFragment(val deeplink: FlutterDeepLink, val replaceCurrent: Boolean) : NavigationCommand

    /**
     * Unlike AddFlutterFragment, whose replaceCurrent must be given, both flags here default to
     * false and requestId may be null.
     */
    data class AddAndroidFragment(
        val deeplink: ParcelableMarker,
        val requestId: String?,
        val replaceCurrent: Boolean = false,
        val clearStack: Boolean = false,
    ) : NavigationCommand

    data class SetResultFromFlutter(val screenTag: String, val resultData: String) : NavigationCommand
}
