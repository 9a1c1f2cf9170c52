package app.push

/** The outcome of subscribing to or unsubscribing from a topic. */
sealed interface RegisterResult
