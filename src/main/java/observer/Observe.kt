/*
 * Collects a view model's one-time events and its state only while a lifecycle owner is at least a
 * given state, and starts collecting again each time the owner reaches that state.
 */
package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import mvi.MviViewModel

/** Collects the view model's one-time events and states while [owner] is at least [minState]. */
fun <A : Any, S : Any, E : Any> MviViewModel<A, S, E>.observe(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    onEvent: (E) -> Unit,
    onState: (S) -> Unit,
) {
    owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels both collectors when the owner drops below minState and
        // relaunches them when it reaches minState again.
        owner.repeatOnLifecycle(minState) {
            // Each flow has its own child coroutine, so a slow handler on one flow doesn't hold up
            // the other.
            launch { oneTimeEvents.collect { onEvent(it) } }
            launch { state.collect { onState(it) } }
        }
    }
}
