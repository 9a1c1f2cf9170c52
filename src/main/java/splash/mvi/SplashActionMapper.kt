/*
 * Translates the splash store's internal ScreenCommand into the outward DeeplinkCommand, passing
 * the deeplink through unchanged.
 */
package splash.mvi

import app.deeplink.DeeplinkCommand
import app.deeplink.ScreenCommand
import mvi.ActionMapper
import errors.InvalidMessageException

internal class SplashActionMapper : ActionMapper<ScreenCommand, DeeplinkCommand> {
    /**
     * Only ReplaceCurrentScreen is mapped; any other ScreenCommand throws InvalidMessageException.
     */
    override fun map(internalAction: ScreenCommand): DeeplinkCommand =
        when (internalAction) {
            is ScreenCommand.ReplaceCurrentScreen -> DeeplinkCommand.ReplaceWithDeeplink(
                internalAction.deeplink
            )
            else -> throw InvalidMessageException()
        }
}
