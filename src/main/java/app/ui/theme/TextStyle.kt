package app.ui.theme

/** The design system's text style under this package's name. */
typealias TextStyle = design.TextStyle
