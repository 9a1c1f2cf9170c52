package mvi.android

/** The view model under the splash's package name. */
typealias MviViewModel<A, S, E> = mvi.MviViewModel<A, S, E>
