/*
 * Produces the splash screen's single startup command: a ReplaceCurrentScreen whose deeplink
 * depends on the current user type.
 */
package splash.mvi

import app.deeplink.ScreenCommand
import app.deeplink2.DeepLinkFactory
import defaults.NoUserParams
import user.UserInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.ActionSource

class SplashBootstrap(
    private val enabled: Boolean,
    private val userInteractor: UserInteractor,
    private val startUpLinkProvider: DeepLinkFactory
) : ActionSource<ScreenCommand> {

    override fun actions(): Flow<ScreenCommand> = flow {
        // When disabled, the flow completes without emitting anything.
        if (enabled.not()) return@flow

        val userType = userInteractor.currentUserType()
        // With a null user type, createDeepLink is skipped and NoUserParams is used as the
        // deeplink.
        val deeplink = userType?.let(startUpLinkProvider::createDeepLink) ?: NoUserParams()
        emit(ScreenCommand.ReplaceCurrentScreen(deeplink))
    }
}
