/*
 * Reducer that ignores every command and returns SplashState.initial, so the splash state never
 * changes.
 */
package splash.mvi

import app.deeplink.ScreenCommand
import app.deeplink.SplashState
import mvi.Reducer

internal class SplashReducer : Reducer<ScreenCommand, SplashState> {
    override fun reduce(internalAction: ScreenCommand, state: SplashState): SplashState =
        SplashState.initial
}
