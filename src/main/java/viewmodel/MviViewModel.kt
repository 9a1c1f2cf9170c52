/*
 * The constructor casts the dependencies' store to the view model's action, state and event types
 * before handing it to mvi.MviViewModel. sharedOneTimeEvents is built once, in viewModelScope.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import mvi.MviDependencies
import mvi.Store

/**
 * [mvi.MviViewModel] over the store of [dependencies], as the login screen calls it: [accept] is dispatch, and
 * [sharedOneTimeEvents] shares the one-time events, so the screen (toasts) and the fragment (links) each see
 * every event while they collect.
 */
@Suppress("UNCHECKED_CAST")
open class MviViewModel<A : Any, S : Any, E : Any>(dependencies: MviDependencies) :
    mvi.MviViewModel<A, S, E>(dependencies.store as Store<A, *, S, E>) {

    /**
     * Upstream events are collected only while someone is collecting, with no replay, so a
     * collector that starts later misses earlier events.
     */
    val sharedOneTimeEvents: SharedFlow<E> = oneTimeEvents.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    fun accept(action: A) = dispatch(action)
}
