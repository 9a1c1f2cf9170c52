/*
 * Runs the store loop: every internal action, whether it comes from the bootstrap or from the
 * actor, goes through handle, which replaces the state, logs it and queues any event. The
 * configurator runs in init, so actor and reducer must be set there or handle fails on its first
 * call. start must run before accept, because start is what sets the scope and the logger.
 */
package mvi

import app.logging.feature.FeatureLogger
import app.logging.feature.LogFeatureCompletionLambda
import app.logging.feature.LogFeatureStartedLambda
import app.logging.feature.LogFeatureStateLambda
import app.logging.feature.LogParams
import logging.DefaultLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * An MVI store: the bootstrap and the actor produce internal actions [I]; each one is reduced into the
 * state [S] and mapped to a one-time event [E]. Actions [A] come in through [accept]. The configurator sets
 * the parts when the store is built; [start] runs the bootstrap in the owner's scope. The store logs under its
 * name, as [logParams] say: its start, each new state, and the bootstrap's end (completed, cancelled or failed).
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

    /**
     * Read by start when it builds the logger, so setLogParams only takes effect if it is called
     * before start.
     */
    var logParams: LogParams = LogParams.DEFAULT
        private set

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    /** Buffered, so events produced while nobody collects wait for the next collector; each is seen once. */
    private val eventChannel = Channel<E>(Channel.UNLIMITED)
    val events: Flow<E> = eventChannel.receiveAsFlow()

    private lateinit var scope: CoroutineScope
    private lateinit var logger: FeatureLogger

    init {
        configurator()
    }

    fun setLogParams(params: LogParams) {
        logParams = params
    }

    fun start(scope: CoroutineScope) {
        this.scope = scope
        logger = FeatureLogger.FeatureLoggerImpl(DefaultLogger, logParams)
        // With no bootstrap, an empty flow still triggers both the started log and the completion
        // log.
        val source = bootstrap
        scope.launch {
            // Runs inside the launched coroutine, before actions() is called, so its work also
            // happens in the owner's scope.
            source?.start()
            (source?.actions() ?: emptyFlow())
                .onStart { LogFeatureStartedLambda(logger, name)() }
                .onCompletion { LogFeatureCompletionLambda(it, logger, name)() }
                .collect { handle(it) }
        }
    }

    fun accept(action: A) {
        // The actor sees the state as it is when the coroutine runs, and each internal action it
        // emits is handled as it arrives.
        scope.launch { actor.process(action, mutableState.value).collect { handle(it) } }
    }

    private fun handle(internalAction: I) {
        // If reduce returns a state equal to the old one, StateFlow emits nothing new to
        // collectors, but the state is still logged.
        mutableState.value = reducer.reduce(internalAction, mutableState.value)
        LogFeatureStateLambda(mutableState.value, logger, name)()
        // trySend on an unlimited channel does not suspend; with no eventProducer, or a null
        // mapping, nothing is sent.
        eventProducer?.map(internalAction)?.let { eventChannel.trySend(it) }
    }
}
