/*
 * Applies navigation intents from Flutter to the shared undo stack and maps each intent to a flow
 * of navigation commands. Push, pop and replace only update the stack and emit nothing, except
 * when a pop leaves the stack empty. A result or a back press produces one command each. Stack
 * changes happen during handle, not when the flow is collected, and any other intent kind throws
 * InvalidMessageException.
 */
package app.navigation.handlers

import app.history.UndoStack
import app.navigation.model.NavigationIntent
import app.navigation.model.NavigationIntent.Back
import app.navigation.model.NavigationIntent.PopScreen
import app.navigation.model.NavigationIntent.PushScreen
import app.navigation.model.NavigationIntent.ReplaceScreen
import app.navigation.model.NavigationIntent.ResultFromScreen
import app.platform.PlatformId
import errors.InvalidMessageException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationCommand

internal class NavigationActionHandlerImpl(
    private val screenStackDelegate: UndoStack
) : NavigationActionHandler {

    override fun handle(
        flutterAction: NavigationIntent
    ): Flow<NavigationCommand> {
        val command: Flow<NavigationCommand> = when (flutterAction) {

            is PushScreen -> {
                screenStackDelegate.apply {
                    // Flutter ids use the route name when it is present and fall back to the
                    // screen id; push, pop and replace all follow this rule.
                    push(
                        screen = PlatformId.FlutterId(
                            flutterAction.routeName ?: flutterAction.screenId
                        )
                    )
                }
                emptyFlow()
            }

            is PopScreen -> {
                screenStackDelegate.apply {
                    remove(screen = PlatformId.FlutterId(
                        flutterAction.routeName ?: flutterAction.screenId
                    ))
                    // Because apply is inline, this return leaves handle itself: once the removal
                    // empties the stack, the last Flutter fragment is popped instead of emitting
                    // nothing.
                    if (isEmpty()) {
                        return flowOf(NavigationCommand.PopLastFlutterFragment)
                    }
                }
                emptyFlow()
            }

            is ResultFromScreen -> {
                // The screen tag and result data from Flutter are passed on unchanged as one
                // set-result command.
                val screenResult = flutterAction.result
                flowOf(
                    NavigationCommand.SetResultFromFlutter(
                        screenTag = screenResult.screenTag,
                        resultData = screenResult.resultData
                    )
                )
            }

            is Back -> {
                // A back press drops the top entry and then emits a ClearStack command.
                screenStackDelegate.apply { pop() }
                flowOf(NavigationCommand.ClearStack)
            }

            is ReplaceScreen -> {
                screenStackDelegate.apply {
                    replace(
                        old = PlatformId.FlutterId(
                            flutterAction.oldRouteName ?: flutterAction.oldScreenId
                        ),
                        new = PlatformId.FlutterId(
                            flutterAction.newRouteName ?: flutterAction.newScreenId
                        )
                    )
                }
                emptyFlow()
            }

            else -> throw InvalidMessageException()
        }
        return command
    }
}
