package app.theme

/** The colour token under this package's name. */
typealias ColorPair = app.color.ColorPair
