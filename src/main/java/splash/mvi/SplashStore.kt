/*
 * Fixes the generic Store to the splash action, command, state and outward event types; setup is a
 * receiver lambda on that Store, used by SplashStoreFactory to attach its parts.
 */
package splash.mvi

import app.deeplink.Action
import app.deeplink.DeeplinkCommand
import app.deeplink.ScreenCommand
import app.deeplink.SplashState
import mvi.Store

internal class SplashStore(
    logName: String,
    initialState: SplashState,
    setup: Store<Action, ScreenCommand, SplashState, DeeplinkCommand>.() -> Unit
) :
    Store<Action, ScreenCommand, SplashState, DeeplinkCommand>(logName, initialState, setup)
