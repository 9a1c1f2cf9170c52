/*
 * Contract for mapping a Flutter intent message to a flow of navigation commands.
 */
package app.navigation.handlers

import flutter.FlutterIntents
import kotlinx.coroutines.flow.Flow
import navigation.NavigationCommand

internal interface FlutterActionHandler {

    fun handle(
        flutterAction: FlutterIntents
    ): Flow<NavigationCommand>
}
