package app.model

/** Holds the value a [app.callback.ResultListener] result belongs to; no member is called yet. */
interface ValueHolder
