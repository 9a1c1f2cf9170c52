package di

/** The root component type under this package's name. */
typealias AppComponent = app.components.AppComponent

/** The component marker under this package's name. */
typealias Component = app.components.core.Component
