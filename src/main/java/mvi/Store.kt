package mvi

import app.logging.feature.LogParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * An MVI store: the bootstrap and the actor produce internal actions [I]; each one is reduced into the
 * state [S] and mapped to a one-time event [E]. Actions [A] come in through [accept]. The configurator sets
 * the parts when the store is built; [start] runs the bootstrap in the owner's scope.
 */
open class Store<A : Any, I : Any, S : Any, E : Any>(
    val name: String,
    initialState: S,
    configurator: Store<A, I, S, E>.() -> Unit,
) {
    var bootstrap: ActionSource<I>? = null
    lateinit var actor: Actor<A, S, I>
    lateinit var reducer: Reducer<I, S>
    var eventProducer: Mapper<I, E>? = null

    var logParams: LogParams = LogParams.DEFAULT
        private set

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    /** Buffered, so events produced while nobody collects wait for the next collector; each is seen once. */
    private val eventChannel = Channel<E>(Channel.UNLIMITED)
    val events: Flow<E> = eventChannel.receiveAsFlow()

    private lateinit var scope: CoroutineScope

    init {
        configurator()
    }

    fun setLogParams(params: LogParams) {
        logParams = params
    }

    fun start(scope: CoroutineScope) {
        this.scope = scope
        val source = bootstrap ?: return
        scope.launch {
            source.start()
            source.actions().collect { handle(it) }
        }
    }

    fun accept(action: A) {
        scope.launch { actor.process(action, mutableState.value).collect { handle(it) } }
    }

    private fun handle(internalAction: I) {
        mutableState.value = reducer.reduce(internalAction, mutableState.value)
        eventProducer?.map(internalAction)?.let { eventChannel.trySend(it) }
    }
}
