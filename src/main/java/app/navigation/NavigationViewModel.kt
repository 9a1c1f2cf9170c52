/*
 * Feeds Flutter-side navigation into the MVI store. On creation it starts two coroutines in
 * viewModelScope: one wraps each emitted top route in an OnFlutterStackChanged action, and the
 * other wraps each Flutter intent in an OnFlutterIntentReceived action. Both collections are
 * cancelled when the view model is cleared.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.navigation.model.RouteProvider
import flutter.FlutterChannel
import kotlinx.coroutines.launch
import mvi.MviViewModel
import navigation.NavigationAction
import navigation.NavigationOneTimeEvent
import navigation.NavigationState
import app.navigation2.NavigationStore

class NavigationViewModel(
    featureBuilder: NavigationStore,
    navigationStackChannel: RouteProvider,
    navigationIntentChannel: FlutterChannel,
) : MviViewModel<NavigationAction, NavigationState, NavigationOneTimeEvent>(
    store = featureBuilder,
) {
    init {
        viewModelScope.launch {
            navigationStackChannel.route.collect { top ->
                dispatch(
                    action = NavigationAction.OnFlutterStackChanged(
                        flutterAction = top,
                    ),
                )
            }
        }

        // This needs its own launch because collect suspends; in a single coroutine, this flow
        // would not be collected until the first one completed.
        viewModelScope.launch {
            navigationIntentChannel.events.collect { intent ->
                dispatch(
                    action = NavigationAction.OnFlutterIntentReceived(
                        flutterIntentAction = intent,
                    ),
                )
            }
        }
    }
}
