/*
 * A closed set of navigation events, with objects for those without a payload and data classes for
 * the rest, so the handler's when can cover all of them.
 */
package navigation

import app.deeplink2.FlutterDeepLink
import app.model2.ParcelableMarker

/** The navigation store's one-time events, which NavigationEventHandler turns into fragment transactions. */
sealed interface NavigationOneTimeEvent {
    object RequestNotificationPermission : NavigationOneTimeEvent
    object PopFlutterFragment : NavigationOneTimeEvent
    /**
     * Both strings are required here, unlike ShowFragment's tag, which may be null.
     */
    data class FragmentResult(val requestKey: String, val result: String) : NavigationOneTimeEvent

    /** Open the native screen of [screen]; its result is delivered under [tag]. */
    data class ShowFragment(
        val screen: ParcelableMarker,
        val tag: String?,
        val addToBackStack: Boolean,
        val replace: Boolean,
        val clearPrevious: Boolean,
    ) : NavigationOneTimeEvent

    /**
     * CloseCurrent and ClearBackStack carry no data, so each is a single shared object.
     */
    object CloseCurrent : NavigationOneTimeEvent
    object ClearBackStack : NavigationOneTimeEvent

    /** Open a Flutter page for [intent]; [flag] replaces the current screen. */
    data class OpenDeeplink(val intent: FlutterDeepLink, val flag: Boolean) : NavigationOneTimeEvent
    object RemoveLoginFragment : NavigationOneTimeEvent
}

/** The store's event type under its other name. */
typealias NavigationEvent = NavigationOneTimeEvent
