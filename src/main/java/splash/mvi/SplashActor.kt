/*
 * Actor for the splash store that turns no Action into commands.
 */
package splash.mvi

import app.deeplink.Action
import app.deeplink.ScreenCommand
import app.deeplink.SplashState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import mvi.Actor

class SplashActor : Actor<Action, SplashState, ScreenCommand> {
    /**
     * Returns an empty flow whatever the action or previous state.
     */
    override fun process(
        action: Action, previousState: SplashState
    ): Flow<ScreenCommand> = emptyFlow()
}
