/*
 * Exposes the view model's observe extension as a plain function on an object; every argument
 * passes through unchanged.
 */
package mvi.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import mvi.MviViewModel
import observer.observe

object ObserveHelper {
    /** The same as [observe], called as a helper. */
    fun <A : Any, S : Any, E : Any> bind(
        viewModel: MviViewModel<A, S, E>,
        owner: LifecycleOwner,
        minState: Lifecycle.State,
        onEvent: (E) -> Unit,
        onState: (S) -> Unit,
    ) = viewModel.observe(owner, minState, onEvent, onState)
}
