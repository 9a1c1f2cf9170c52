/*
 * Wraps a Store in an Android ViewModel so that state, events and dispatch reach the UI, with the
 * store's coroutines bound to viewModelScope.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/** A view model over one store: the store starts with it and stops when it is cleared. */
open class MviViewModel<A : Any, S : Any, E : Any>(
    private val store: Store<A, *, S, E>,
) : ViewModel() {
    /** As the splash builds it: the store's state is a StateFlow already, so [started] changes nothing. */
    @Suppress("UNUSED_PARAMETER")
    constructor(store: Store<A, *, S, E>, started: SharingStarted) : this(store)

    val state: StateFlow<S>
        get() = store.state

    val oneTimeEvents: Flow<E>
        get() = store.events

    init {
        // Starting in init runs the bootstrap as soon as the view model exists; clearing cancels
        // viewModelScope, which stops the bootstrap and any action still in progress.
        store.start(viewModelScope)
    }

    fun dispatch(action: A) = store.accept(action)
}
