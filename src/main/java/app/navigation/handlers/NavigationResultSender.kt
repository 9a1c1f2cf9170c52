/*
 * Packs a result string and its request id into an AndroidScreenResult, whose type keeps its
 * default, and sends it over the navigation result channel.
 */
package app.navigation.handlers

import app.navigation.result.NavigationResultChannel
import app.navigation.result.ScreenResult

internal class NavigationResultSender(
    private val navigationResultChannel: NavigationResultChannel
) : ResultSender {

    override fun sendResult(result: String, requestId: String) {
        val androidScreenResult = ScreenResult.AndroidScreenResult(
            requestId = requestId,
            data = result,
        )
        navigationResultChannel.send(androidScreenResult)
    }
}
