package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A view model over one store: the store starts with it and stops when it is cleared. */
open class MviViewModel<A : Any, S : Any, E : Any>(
    private val store: Store<A, *, S, E>,
) : ViewModel() {
    val state: StateFlow<S>
        get() = store.state

    val oneTimeEvents: Flow<E>
        get() = store.events

    init {
        store.start(viewModelScope)
    }

    fun dispatch(action: A) = store.accept(action)
}
