/*
 * Back handling is invoked like a function and answers with a flow of navigation commands.
 */
package app.navigation.handlers

import kotlinx.coroutines.flow.Flow
import navigation.NavigationCommand

internal interface BackPressedHandler {

    /**
     * Each call may change the stack and returns the commands that follow.
     */
    operator fun invoke(): Flow<NavigationCommand>
}
