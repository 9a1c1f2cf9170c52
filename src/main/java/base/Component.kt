package base

/** The component marker under this package's name. */
typealias Component = app.components.core.Component
