package common

/** The dispatchers factory under the name the task manager uses. */
typealias Schedulers = dispatchers.DispatchersFactory
