package checks

/** The component's null check under this package's name. */
typealias NullChecks = ui.components.Checks
