/*
 * Exposes Flutter's navigation messages as a shared flow and takes requests to push a Flutter
 * screen.
 */
package flutter

import kotlinx.coroutines.flow.SharedFlow

/** The navigation-intent channel: Flutter's requests to open native screens, and links sent to Flutter. */
interface FlutterChannel {
    val events: SharedFlow<FlutterIntents>

    fun pushScreen(screen: FlutterScreen.OpenFlutterScreen)
}
