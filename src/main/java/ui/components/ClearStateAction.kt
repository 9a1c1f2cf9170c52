/*
 * Callable that clears the given SelectionManager and always reports true.
 */
package ui.components

import selection.SelectionManager

class ClearStateAction(
    private val state: SelectionManager
) : () -> Boolean {

    override fun invoke(): Boolean {
        state.clear()
        return true
    }
}
