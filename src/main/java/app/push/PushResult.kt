package app.push

/** The outcome of deleting the push token. */
sealed interface PushResult
