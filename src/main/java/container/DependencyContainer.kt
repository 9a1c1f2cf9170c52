package container

/** The Flutter page factory under this package's name. */
typealias DependencyContainer = dependencies.DependencyContainer
