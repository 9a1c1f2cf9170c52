/*
 * Decides how a deeplink is shown, using the shared undo stack and the Flutter channel. With
 * replaceCurrent set, the given screen is first removed from the stack. A Flutter deeplink then
 * either goes straight over the channel or becomes a command to add a Flutter fragment. Any other
 * deeplink becomes a command to add an Android fragment.
 */
package app.navigation.handlers

import android.net.Uri
import app.deeplink2.FlutterDeepLink
import app.history.UndoStack
import app.model2.ParcelableMarker
import app.platform.PlatformId
import flutter.FlutterChannel
import flutter.FlutterScreen.OpenFlutterScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationCommand

internal class DeeplinkNavigationHandler(
    private val screenStackDelegate: UndoStack,
    private val navigationIntentChannel: FlutterChannel
) : DeeplinkHandler {

    override fun handle(
        deeplink: ParcelableMarker,
        requestId: String?,
        screen: PlatformId,
        replaceCurrent: Boolean
    ): Flow<NavigationCommand> {

        screenStackDelegate.apply {
            val isFirstScreen = isEmpty()
            if (replaceCurrent) remove(screen)

            // This check runs after the removal above, so contains() sees the stack without the
            // replaced screen.
            if (contains() && deeplink is FlutterDeepLink) {
                val uri = deeplink.uri
                // an empty uri is not forwarded to Flutter
                if (uri != Uri.EMPTY) {
                    val openScreen = OpenFlutterScreen(
                        deeplink = uri.toString()
                    )
                    navigationIntentChannel.pushScreen(openScreen)
                }
                // With replaceCurrent, the Flutter screen opened over the channel takes over, so
                // the Android fragment on top is closed; otherwise no command is emitted.
                if (replaceCurrent) {
                    return flowOf(NavigationCommand.CloseCurrentAndroidFragment)
                }
                return emptyFlow()
            }

            if (deeplink is FlutterDeepLink) {
                return flowOf(
                    NavigationCommand.AddFlutterFragment(deeplink, replaceCurrent)
                )
            }

            return flowOf(
                NavigationCommand.AddAndroidFragment(
                    deeplink = deeplink,
                    requestId = requestId,
                    replaceCurrent = replaceCurrent
                )
            )
        }
    }
}
