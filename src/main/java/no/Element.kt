package no

/** The model type [app.util.ordering.TypeTokens] captures; no member is called yet. */
interface Element
