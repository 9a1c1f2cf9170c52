package app.splash

import app.deeplink.SplashIntent
import app.deeplink.SplashOneTimeEvent
import app.deeplink.SplashState
import kotlinx.coroutines.flow.r0_2
import mvi.Store
import mvi.android.MviViewModel

/**
 * Adds no behaviour; it gives the fragment a concrete class to request.
 */
class SplashViewModel(
    splashStore: Store<SplashIntent, *, SplashState, SplashOneTimeEvent>,
    coroutineScope: r0_2,
) : MviViewModel<SplashIntent, SplashState, SplashOneTimeEvent>(splashStore, coroutineScope)
