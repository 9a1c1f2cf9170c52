/*
 * Turns a Flutter intent into a command that adds an Android fragment, clearing the shared undo
 * stack first only when the intent's clearStack is true. A null clearStack is sent on as false.
 * Any other intent kind is rejected with InvalidMessageException. The stack is cleared during the
 * handle call itself, before the returned one-item flow is collected.
 */
package app.navigation.handlers

import app.history.UndoStack
import errors.InvalidMessageException
import flutter.FlutterIntents
import flutter.FlutterIntents.FlutterIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationCommand

internal class ClearStackFlutterActionHandler(
    private val screenStackDelegate: UndoStack
) : FlutterActionHandler {

    override fun handle(
        flutterAction: FlutterIntents
    ): Flow<NavigationCommand> {
        val command = when (flutterAction) {

            is FlutterIntent -> {
                screenStackDelegate.apply {
                    if (flutterAction.clearStack == true) {
                        clear()
                    }
                }
                NavigationCommand.AddAndroidFragment(
                    deeplink = flutterAction.deeplink,
                    requestId = flutterAction.requestId,
                    clearStack = flutterAction.clearStack ?: false
                )
            }

            else -> {
                throw InvalidMessageException()
            }
        }
        return flowOf(command)
    }
}
