package appearance

/** A view whose look comes from a style resource, under the name this package's callers use. */
typealias StyleHost = style.StyleHost
