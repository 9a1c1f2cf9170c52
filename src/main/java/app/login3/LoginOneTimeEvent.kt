package app.login3

/** The login's one-time events (its store's effects) under the name the screen's view model uses. */
typealias LoginOneTimeEvent = LoginEffect
