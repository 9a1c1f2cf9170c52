/*
 * Adapts a splash Store of intents, states and one-time events to MviViewModel, passing along the
 * SharingStarted policy unchanged.
 */
package app.splash

import app.deeplink.SplashIntent
import app.deeplink.SplashOneTimeEvent
import app.deeplink.SplashState
import kotlinx.coroutines.flow.SharingStarted
import mvi.Store
import mvi.android.MviViewModel

class SplashViewModel(
    splashStore: Store<SplashIntent, *, SplashState, SplashOneTimeEvent>,
    started: SharingStarted,
) : MviViewModel<SplashIntent, SplashState, SplashOneTimeEvent>(splashStore, started)
