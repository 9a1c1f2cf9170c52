/*
 * Keeps the shared undo stack in step with Android fragments: the screen of an added fragment is
 * pushed, and the screen of a removed one is removed. Every other navigation action is ignored,
 * and nothing is returned.
 */
package app.navigation.handlers

import app.history.UndoStack
import navigation.NavigationAction
import navigation.NavigationAction.AddAndroidFragmentToStack
import navigation.NavigationAction.RemoveAndroidFragmentFromStack

internal class ScreenActionHandlerImpl(
    private val screenStackDelegate: UndoStack
) : ScreenActionHandler {

    override fun handleAction(action: NavigationAction) {
        screenStackDelegate.apply {
            when (action) {
                is RemoveAndroidFragmentFromStack -> {
                    remove(screen = action.screen)
                }

                is AddAndroidFragmentToStack -> {
                    push(screen = action.screen)
                }

                else -> Unit
            }
        }
    }
}
