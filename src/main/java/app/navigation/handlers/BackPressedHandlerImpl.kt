/*
 * On back, asks Flutter to pop when a Flutter route is on top, and drops that entry when it is the
 * only one left. Emits HandleBackPressed only when the native side had the top on entry.
 */
package app.navigation.handlers

import app.history.UndoStack
import channel.BaseNavigationChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationCommand

internal class BackPressedHandlerImpl(
    private val screenStackDelegate: UndoStack,
    private val baseNavigationChannel: BaseNavigationChannel
) : BackPressedHandler {

    override fun invoke(): Flow<NavigationCommand> {
        screenStackDelegate.apply {
            // Read before popRoute and pop run, so it reflects the stack as it was on entry.
            val isFullAndroid = isFull()
            if (contains()) {
                baseNavigationChannel.popRoute()
            }

            // Only a single remaining entry is popped here, after Flutter has been asked to pop
            // its route.
            if (size() == 1 && contains()) {
                pop()
            }
            // Example with UndoStackImpl: with [native, flutter], isFull is false, popRoute runs,
            // size 2 skips pop, and the flow is empty. With [native] or an empty stack,
            // HandleBackPressed is emitted.
            return if (isFullAndroid) {
                flowOf(NavigationCommand.HandleBackPressed)
            } else {
                emptyFlow()
            }
        }
    }
}
