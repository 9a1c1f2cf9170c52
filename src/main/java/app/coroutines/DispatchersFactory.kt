package app.coroutines

/** The dispatchers factory under this package's name. */
typealias DispatchersFactory = dispatchers.DispatchersFactory
