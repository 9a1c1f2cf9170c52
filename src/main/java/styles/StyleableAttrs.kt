package styles

/** The design views' attribute arrays, under the name this package's callers use. */
typealias StyleableAttrs = styleable.StyleableAttrs
