/*
 * Callable that calls enable(true) on the given SelectionManager and always reports true.
 */
package ui.components

import selection.SelectionManager

class EnableStateAction(
    private val state: SelectionManager
) : () -> Boolean {

    override fun invoke(): Boolean {
        state.enable(true)
        return true
    }
}
