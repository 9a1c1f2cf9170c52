/*
 * Lists every request the navigation store accepts as one sealed type, so a when over it can be
 * exhaustive; requests without a payload are objects, and the rest are data classes compared by
 * value.
 */
package navigation

import android.net.Uri
import app.model2.ParcelableMarker
import app.navigation.model.NavigationIntent
import app.platform.PlatformId
import app.push.Push
import flutter.FlutterIntents

/** What the navigation store is asked to do: by the activity, its screens and Flutter's channels. */
sealed interface NavigationAction {
    data class OnFlutterStackChanged(val flutterAction: NavigationIntent) : NavigationAction
    data class OnFlutterIntentReceived(val flutterIntentAction: FlutterIntents) : NavigationAction
    data class HandlePush(val push: Push) : NavigationAction
    data class HandleAppLink(val appLink: Uri) : NavigationAction
    object OnBackPressed : NavigationAction
    data class HandleLinkInFlutter(val deeplink: String) : NavigationAction
    data class RemoveAndroidFragmentFromStack(val screen: PlatformId.AndroidId) : NavigationAction
    /**
     * Remove and Add take the same kind of Android screen id, so two of them can be matched by
     * equality.
     */
    data class AddAndroidFragmentToStack(val screen: PlatformId.AndroidId) : NavigationAction

    /** A native screen's result for Flutter's request [requestId]. */
    data class SetScreenResultToFlutter(val result: String, val requestId: String = "") : NavigationAction

    /**
     * Unlike SetScreenResultToFlutter, whose requestId defaults to an empty string, this one
     * defaults to null.
     */
    data class HandleDeeplink(
        val deeplink: ParcelableMarker,
        val screen: PlatformId,
        val replaceCurrent: Boolean,
        val requestId: String? = null,
    ) : NavigationAction
}
