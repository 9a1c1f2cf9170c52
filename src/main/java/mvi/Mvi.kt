/*
 * Defines the parts of an MVI store: the actor turns an action and the current state into internal
 * actions, the reducer folds each one into a new state, and the mapper picks any event.
 */
package mvi

import kotlinx.coroutines.flow.Flow

/** Turns an action and the current state into internal actions. */
interface Actor<A, S, I> {
    fun process(action: A, previousState: S): Flow<I>
}

/** The next state after an internal action. */
interface Reducer<I, S> {
    fun reduce(internalAction: I, previousState: S): S
}

/** The one-time event of an internal action, or null when it has none. */
interface Mapper<I, E> {
    fun map(internalAction: I): E?
}

/** The mapper under its other name. */
typealias ActionMapper<I, E> = Mapper<I, E>

/** Internal actions that start a store, before any action arrives. */
interface ActionSource<I> {
    fun actions(): Flow<I>

    // start does nothing by default, so a source needs to override only actions.
    fun start() = Unit
}
