/*
 * Contract for turning a deeplink, an optional request id and a screen id into navigation commands
 * delivered as a flow.
 */
package app.navigation.handlers

import app.model2.ParcelableMarker
import app.platform.PlatformId
import kotlinx.coroutines.flow.Flow
import navigation.NavigationCommand

internal interface DeeplinkHandler {

    fun handle(
        deeplink: ParcelableMarker,
        requestId: String?,
        screen: PlatformId,
        replaceCurrent: Boolean
    ): Flow<NavigationCommand>
}
