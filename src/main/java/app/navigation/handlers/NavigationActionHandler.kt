/*
 * Contract for mapping a navigation intent to a flow of navigation commands.
 */
package app.navigation.handlers

import app.navigation.model.NavigationIntent
import kotlinx.coroutines.flow.Flow
import navigation.NavigationCommand

internal interface NavigationActionHandler {

    fun handle(
        flutterAction: NavigationIntent
    ): Flow<NavigationCommand>
}
