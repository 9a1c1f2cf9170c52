package mvi

/** What a screen's view model is built from: its store. */
class MviDependencies(val store: Store<*, *, *, *>)
